/*
 * Lets a screen hand its consultant filter state to code that needs it.
 */
package belsator.aiyouyun.ui.common;

import belsator.aiyouyun.data.filter.ConsultantFilterState;

public interface ConsultantFilterHost {
    ConsultantFilterState consultantFilterState();
}
