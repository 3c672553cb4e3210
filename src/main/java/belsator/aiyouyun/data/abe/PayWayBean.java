/*
 * Describes one payment way with display text, an icon id and a selectable flag. Two instances are
 * equal when their way strings match, whatever the other fields hold.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;

import java.io.Serializable;

public class PayWayBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = -397736615666780091L;

	public String way = "";
	public String paymoney = "";
	public String orther_pays_name = "";
	public String way_name = "";
	public int way_icon;
	public String wayId = "0";
	public boolean isCanSelect = true;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;

		PayWayBean that = (PayWayBean) obj;

		// Two beans whose way is null also count as equal.
		return way != null ? way.equals(that.way) : that.way == null;
	}

}
