/*
 * Builds and shows the app's dialogs: alert dialogs with styled confirm and cancel buttons, plain
 * content dialogs, bottom sheets, a permission prompt that can open this app's system settings
 * page, and an order dialog that reports a radio choice and a remark. The String-based getDialog
 * is the core alert path; the permission prompt and the resource-id overload both feed into it,
 * and it takes its activity from AppManager rather than from a passed context. The bottom-sheet
 * overloads fill in defaults and delegate to the five-argument version. showDialog also writes the
 * dialog it shows into the public static dialog field, where other code can reach it.
 */
package com.ch.ddczjgxc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ch.ddczjgxc.R;
import com.ch.ddczjgxc.ThisApp;
import com.ch.ddczjgxc.base.ui.listener.OnDialogClickListener;
import com.ch.ddczjgxc.model.common.presenter.IOrderDialogListener;
import com.ch.ddczjgxc.utils.manager.AppManager;

public class DialogUtil {
    /**
     * Set by showDialog on every call. The close button there dismisses the dialog it belongs to.
     */
    public static Dialog dialog;

    /**
     * 打开权限设置dialog
     *
     */
    public static AlertDialog openPermissionDialog(String permission) {

        // 权限设置提示
        String bodyText = StringUtil.stringConnect("在设置-应用-", ThisApp.getContext().getString(R.string.app_name), "-权限中开启", permission, "权限");

        // Not cancelable, so the back key and outside touches won't close it; only the two buttons
        // do.
        return getDialog(
                ThisApp.getContext().getString(R.string.permission_request),
                bodyText,
                ThisApp.getContext().getString(R.string.system_settings),
                ThisApp.getContext().getString(R.string.button_cancel), false, new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isPositive) {
                        if (isPositive) {
                            // 进入系统设置应用中界面
                            Intent intent = new Intent();
                            // The settings screen is started from the application context, not an
                            // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                // API 9 and up use the public app-details action, with a package:
                                // URI naming this app.
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", ThisApp.getContext().getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                // Older releases get an explicit component intent, with the
                                // package name passed as an extra instead of a URI.
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", ThisApp.getContext().getPackageName());
                            }
                            ThisApp.getContext().startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Dialog 对话框
     *
     */
    public static AlertDialog getDialog(int title, int msg, int positiveText, int negativeText,boolean isCancel,
                                        final OnDialogClickListener onDialogClickListener) {
        // Resolves the four string resources through the application context and delegates to the
        // String overload, so the dialog behaves the same.
        return getDialog(ThisApp.getContext().getString(title),
                ThisApp.getContext().getString(msg),
                ThisApp.getContext().getString(positiveText),
                ThisApp.getContext().getString(negativeText),
                isCancel,onDialogClickListener);
    }

    /**
     * Dialog 对话框
     *
     */
    public static AlertDialog getDialog(String title, String msg, String positiveText, String negativeText, boolean isCancel,
                                        final OnDialogClickListener onDialogClickListener) {

        // An AlertDialog needs an activity window, so the builder uses whatever activity
        // AppManager reports as current.
        AlertDialog dialog = new AlertDialog.Builder(AppManager.getAppManager().currentActivity())
                .setTitle(title)
                .setCancelable(isCancel)
                .setMessage(msg)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    // Both buttons dismiss the dialog before the listener runs. A null listener
                    // means the buttons only close the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onDialogClickListener != null) onDialogClickListener.onClick(true);
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onDialogClickListener != null) onDialogClickListener.onClick(false);
                    }
                })
                .show();
     //确认
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // getButton only returns the buttons once show() has built the dialog, which is why the
        // builder ends in show() and the styling comes after it. Both buttons get 16sp text,
        // confirm in the accent color and cancel in the primary color.
        positiveButton.setTextColor(ThisApp.getContext().getResources().getColor(R.color.colorAccent));
        positiveButton.setTextSize(16);
        //取消
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ThisApp.getContext().getResources().getColor(R.color.colorPrimary));
        negativeButton.setTextSize(16);
        return dialog;
    }


    /**
     * 获取Dialog
     *
     */
    public static AlertDialog getDialog(Context context, int layout, int theme, String title, String msg, boolean isCancel) {
        // Unlike the other overloads, this one uses the given context and theme and returns the
        // dialog without showing it. The inflated layout is added with setView alongside the title
        // and message.
        AlertDialog dialog = new AlertDialog.Builder(context, theme)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(isCancel)
                .create();
        View view = LayoutInflater.from(context).inflate(layout, null);
        dialog.setView(view);
        return dialog;
    }

    /**
     * 简单使用dialog
     * 不能有输入事件
     *
     */
    public static AppCompatDialog getContentDialog(Activity context, int layout, int theme) {
        // Shown at once with the inflated layout as its whole content; the caller finds views
        // through the returned dialog.
        AppCompatDialog dialog = new AppCompatDialog(context, theme);
        View view = context.getLayoutInflater().inflate(layout, null);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    //----------------底部抽屉Dialog--------------------
    public static BottomSheetDialog getBottomSheetDialog(Activity context, int layout, int theme) {

        // These overloads inflate a layout id with the activity's inflater. Gravity defaults to
        // top and horizontally centered, and isShow defaults to true where it isn't given.
        return getBottomSheetDialog(context, LayoutInflater.from(context).inflate(layout, null), theme, Gravity.TOP | Gravity.CENTER_HORIZONTAL, true);
    }

    public static BottomSheetDialog getBottomSheetDialog(Activity context, int layout, int theme, boolean isShow) {

        return getBottomSheetDialog(context, LayoutInflater.from(context).inflate(layout, null), theme, Gravity.TOP | Gravity.CENTER_HORIZONTAL, isShow);
    }

    public static BottomSheetDialog getBottomSheetDialog(Activity context, View view, int theme, boolean isShow) {
        return getBottomSheetDialog(context, view, theme, Gravity.TOP | Gravity.CENTER_HORIZONTAL, isShow);
    }

    public static BottomSheetDialog getBottomSheetDialog(Activity context, int layout, int theme, int gravity) {
        return getBottomSheetDialog(context, LayoutInflater.from(context).inflate(layout, null), theme, gravity, true);
    }

    public static BottomSheetDialog getBottomSheetDialog(Activity context, View view, int theme, int gravity, boolean isShow) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, theme);
        dialog.setContentView(view);
        // After setContentView the view sits inside the sheet container that BottomSheetDialog
        // creates. That container holds the BottomSheetBehavior and has CoordinatorLayout params,
        // which the cast below depends on.
        View parent = (View) view.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with 0,0 (UNSPECIFIED specs) gives the view's natural height, so the collapsed
        // peek shows the whole content.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        // set bottomSheetView to behavior tag
        view.setTag(behavior);
        // The gravity applies to the sheet container inside its CoordinatorLayout, not to the
        // content view.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        layoutParams.gravity = gravity;
        parent.setLayoutParams(layoutParams);
        // Resetting to collapsed on dismiss means a later show of the same dialog starts at the
        // peek height, which equals the full measured height.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //设置收起
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


        // With isShow false the caller gets a configured but hidden sheet and must call show()
        // itself. The expand to full state happens only here, after show().
        if (isShow) {
            dialog.show();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return dialog;
    }

    //----------------底部抽屉Dialog 结束--------------------


    /**
     * 订单提示dialog
     *
     */
    public static void showDialog(Context context, int resTitle, int resBtn, boolean isBackShow, IOrderDialogListener listener) {
        // Each call creates a new Dialog and overwrites the static field, so the field only ever
        // refers to the latest order dialog.
        dialog = new Dialog(context);
        // The close listener captures this local copy, not the field, so a later call can't
        // redirect this button to another dialog.
        final Dialog shown = dialog;
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_order, null);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        TextView tvTitle = view.findViewById(R.id.tvPromt);   //提示文字
        TextView tvBtn = view.findViewById(R.id.tvSend);     //确定
        EditText etRemark = view.findViewById(R.id.etRemark);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        RadioButton radio1 = view.findViewById(R.id.radio1);
        RadioButton radio2 = view.findViewById(R.id.radio2);

        // When isBackShow is false the choice is hidden and the user can't change it. The send
        // button then reports whatever check state the layout starts with.
        radioGroup.setVisibility(isBackShow ? View.VISIBLE : View.GONE);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        radio1.setChecked(true);
                        break;
                    case R.id.radio2:
                        radio2.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        });

        // Send does not dismiss the dialog; that is left to the listener or the close button. With
        // no listener the button does nothing.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // 按点击时的选中状态取值：radio1为1，radio2为0，未选为-1
                    int result;
                    if (radio1.isChecked()) {
                        result = 1;
                    } else if (radio2.isChecked()) {
                        result = 0;
                    } else {
                        result = -1;
                    }
                    // The remark is passed exactly as typed, with no trimming, and is an empty
                    // string if left blank.
                    String remark = etRemark.getText().toString();
                    listener.onDialogOnclickListener(result, remark);
                }

            }
        });

        tvTitle.setText(resTitle);
        tvBtn.setText(context.getString(resBtn));

        dialog.setContentView(view);
        // Outside touches won't dismiss the dialog, but the back key still cancels it because the
        // dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);

        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 去掉dialog默认的padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为填满
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }
}
