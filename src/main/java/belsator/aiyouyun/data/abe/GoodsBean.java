/*
 * Holds one goods row as parsed by Gson from the catalogue list, with optional version-two cart
 * details.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

public class GoodsBean extends BaseBean{
    public String id;
    public String r_type;
    public String title;
    public String specifications;
    public String stock;
    public String unit;
    public String price;

    public CartItemBeanV2 detailv2;
}
