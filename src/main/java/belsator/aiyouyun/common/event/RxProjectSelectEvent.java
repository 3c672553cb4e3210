/*
 * Pairs one CartTaocanItemBean with a list position given as text.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.CartItemBeanV2;

public class RxProjectSelectEvent {
    public CartItemBeanV2.CartTaocanItemBean bean;
    public String message = "";
    public int position;
    public int what = 0;

    public RxProjectSelectEvent(CartItemBeanV2.CartTaocanItemBean bean, String pos) {
        this.bean = bean;
        // For example "3" gives position 3; null or non-numeric text makes parseInt throw
        // NumberFormatException.
        this.position = Integer.parseInt(pos);
    }
}
