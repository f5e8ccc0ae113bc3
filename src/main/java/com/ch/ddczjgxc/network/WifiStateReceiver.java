/*
 * Reacts to connectivity-change broadcasts by reading the attached NetworkInfo and deriving a
 * Wi-Fi state and a general state, each starting as DISCONNECTED.
 */
package com.ch.ddczjgxc.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果网络连接状态发生改变
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The extra may be absent, hence the null check below.
            final NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                NetworkInfo.State wState = NetworkInfo.State.DISCONNECTED;
                NetworkInfo.State moState = wState;
                // wState takes the network's state only for a Wi-Fi network that isn't connected,
                // such as CONNECTING; a connected Wi-Fi leaves it DISCONNECTED.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                        && NetworkInfo.State.CONNECTED != networkInfo.getState()) {
                    wState = networkInfo.getState();
                }
                // moState applies the same rule to a network of any type.
                if (NetworkInfo.State.CONNECTED != networkInfo.getState()) {
                    moState = networkInfo.getState();
                }
            }
        }
    }
}
