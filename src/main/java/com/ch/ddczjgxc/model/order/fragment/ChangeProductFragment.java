/*
 * Declares an empty class in the order fragment package, with no members.
 */
package com.ch.ddczjgxc.model.order.fragment;

public class ChangeProductFragment {
}
