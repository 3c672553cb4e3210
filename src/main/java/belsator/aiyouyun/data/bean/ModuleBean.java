package belsator.aiyouyun.data.bean;

import belsator.aiyouyun.common.base.BaseBean;

/**
 * A tile of the home grid. type names the module; status "0" means the role may not open it.
 */
public class ModuleBean extends BaseBean {
    public String title;
    public String type;
    /**
     * Text, compared with "0" to tell a tile the role may not open.
     */
    public String status;
    public String icon;
    public String dis_icon;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }

    public String getDis_icon() {
        return dis_icon;
    }
}
