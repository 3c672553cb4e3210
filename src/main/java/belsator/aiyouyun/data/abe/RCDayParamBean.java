/*
 * Edit-side form of a schedule entry, which carries its related clerks as SearchClerkBean items.
 * It is built either for a new entry on a calendar day or from an existing RCDayBean. getClerksStr
 * merges a picked clerk into the list and returns the ids to send.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.data.bean.SearchClerkBean;

import java.util.ArrayList;

public class RCDayParamBean extends BaseBean{
	public String id;
	public String content;
	public String relations;
	public String calendardate;
	public String is_remind;
	public String remindtime;
	public ArrayList<SearchClerkBean> relationClerkBeans;
	
	public RCDayParamBean(){
		super();
		id = "";
		content = "";
		relations = "";
		calendardate = "";
		is_remind = "0";
		remindtime = "";
		relationClerkBeans = new ArrayList<>();
	}
	
	public static RCDayParamBean copyFrom(CalendarBean cb){
		RCDayParamBean nb = new RCDayParamBean();
		nb.calendardate = cb.toString();
		// A new entry's reminder defaults to 08:30 on that day, with the time appended to the
		// date's toString form.
		nb.remindtime = cb.toString()+" 08:30";
		return nb;
	}
	
	public static RCDayParamBean copyFrom(RCDayBean b){
		RCDayParamBean nb = new RCDayParamBean();
		nb.id = b.id;
		nb.content = b.content;
		nb.is_remind = b.is_remind;
		nb.calendardate = b.calendardate;
		nb.remindtime = b.remindtime;
		if(b.relationdetail!=null){
			for(RCDayBean.RCDayClerk rb : b.relationdetail){
				SearchClerkBean sb = new SearchClerkBean();
				sb.id = rb.clerk_id;
				sb.name = rb.clerk_name;
				sb.role_name = rb.role;
				nb.relationClerkBeans.add(sb);
			}
		}
		return nb;
	}
	
	/**
	 * 生成id并且添加或编辑已选用户的角色
	 * @return
	 */
	public String getClerksStr(SearchClerkBean clerkBean){
        // Matching relies on SearchClerkBean's equals. A clerk already in the list only has its
        // role replaced, and only by a non-empty role; a new clerk is inserted first. Example: for
        // the list [a, b], adding c returns ids "c,a,b", and picking b again with an empty role
        // changes nothing.
        if(relationClerkBeans.contains(clerkBean)){
        	SearchClerkBean bean = relationClerkBeans.get(relationClerkBeans.indexOf(clerkBean));
            if(clerkBean.role_name!=null&&!clerkBean.role_name.isEmpty())
                bean.role_name = clerkBean.role_name;
        }else{
            relationClerkBeans.add(0, clerkBean);
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < relationClerkBeans.size(); i++) {
        	sb.append(relationClerkBeans.get(i).getId());
            if(i<relationClerkBeans.size()-1)
                sb.append(",");
        }
        return sb.toString();
	}
}
