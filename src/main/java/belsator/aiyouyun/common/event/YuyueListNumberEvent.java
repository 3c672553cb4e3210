/*
 * Pairs an int what code with a YuyueListEntity, both stored as given; message stays empty unless
 * set later.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.YuyueListEntity;

public class YuyueListNumberEvent {
    public String message = "";
    public int what = 0;
    public YuyueListEntity entity;

    public YuyueListNumberEvent(int what, YuyueListEntity entity) {
        this.what = what;
        this.entity = entity;
    }
}
