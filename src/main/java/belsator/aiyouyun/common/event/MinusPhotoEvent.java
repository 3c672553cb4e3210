/*
 * Plain event object that carries one SSPhotoParamBean in a public, mutable field.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.SSPhotoParamBean;

public class MinusPhotoEvent {
    public SSPhotoParamBean bean;

    public MinusPhotoEvent(SSPhotoParamBean bean) {
        this.bean = bean;
    }
}
