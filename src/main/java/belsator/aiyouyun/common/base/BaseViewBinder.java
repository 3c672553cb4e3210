/*
 * Subclasses supply the binding of one DATA value onto its row view.
 */
package belsator.aiyouyun.common.base;

import android.view.View;

public abstract class BaseViewBinder<DATA> {

    /**
     * 将一条数据绑定到对应位置的列表项视图
     */
    public abstract void onBindView(View itemView, DATA item, int position);

}
