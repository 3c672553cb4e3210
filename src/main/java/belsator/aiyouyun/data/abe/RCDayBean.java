/*
 * Holds one schedule entry as shown in a day list, with its related clerks kept both as structured
 * entries and as one display string. copyFrom turns an edited RCDayParamBean back into this form
 * and rebuilds that string.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.bean.SearchClerkBean;

import java.util.ArrayList;

public class RCDayBean extends BaseBean{
	public String id;
	public String content;
	public String relations_str;
	public String calendardate;
	public String is_remind;
	public String remindtime;
	public ArrayList<RCDayClerk> relationdetail;
	
	/**
	 * Fields start out empty and is_remind starts at "0", so a bean Gson builds from a reply that
	 * lacks those keys keeps these defaults.
	 */
	public RCDayBean(){
		super();
		id = "";
		content = "";
		relations_str = "";
		calendardate = "";
		is_remind = "0";
		remindtime = "";
		relationdetail = new ArrayList<>();
	}
	
	public static RCDayBean copyFrom(RCDayParamBean bean){
		RCDayBean nb = new RCDayBean();
		nb.id = bean.id;
		nb.content = bean.content;
		nb.is_remind = bean.is_remind;
		nb.calendardate = bean.calendardate;
		nb.remindtime = bean.remindtime;
		if(bean.relationClerkBeans!=null){
			for(SearchClerkBean b : bean.relationClerkBeans){
				RCDayClerk rb = new RCDayClerk();
				rb.clerk_id = b.id;
				rb.clerk_name = b.name;
				rb.role = b.role_name;
				nb.relationdetail.add(rb);
			}
		}
		// Builds the display string from each name, followed by the role in parentheses when the
		// role is non-empty, joined with "、". Example: clerk X with role R and clerk Y with no
		// role give "X(R)、Y".
		StringBuffer sb = new StringBuffer();
		for(int i = 0;i<nb.relationdetail.size();i++){
			RCDayClerk rb = nb.relationdetail.get(i);
			sb.append((rb.clerk_name==null?"":rb.clerk_name));
			if(rb.role!=null&&!rb.role.isEmpty()){
				sb.append("(");
				sb.append(rb.role);
				sb.append(")");
			}
			if(i<nb.relationdetail.size()-1){
				sb.append("、");
			}
		}
		nb.relations_str = sb.toString();
		return nb;
	}
	
	public static class RCDayClerk extends BaseBean{
		public String clerk_id;
		public String clerk_name;
		public String role;
		
		public RCDayClerk(){
			clerk_id = "";
			clerk_name = "";
			role = "";
		}
	}
}
