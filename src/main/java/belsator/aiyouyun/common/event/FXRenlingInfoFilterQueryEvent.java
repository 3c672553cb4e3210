package belsator.aiyouyun.common.event;

/**
 * Posted by FXRenlingInfoFilterActivity: the department and claim status chosen for the claim
 * records of FXRenlingInfoActivity.
 */
public class FXRenlingInfoFilterQueryEvent {
    /**
     * s_id and s_name name the chosen department, and status is kept as text.
     */
    public String s_id;
    public String s_name;
    public String status;

    public FXRenlingInfoFilterQueryEvent(String s_id, String s_name, String status) {
        this.s_id = s_id;
        this.s_name = s_name;
        this.status = status;
    }
}
