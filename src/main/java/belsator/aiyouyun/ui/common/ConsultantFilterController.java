/*
 * Drives a TextView that both shows and changes the consultant filter for one list page. A click
 * before options exist starts a ConsultantOptionsApi request for the scene. A click after a
 * successful load opens a popup of the loaded options. The choice is written to the passed-in
 * ConsultantFilterState, whose change listener relabels the anchor and runs the refresh callback.
 * On a failed load the anchor becomes a retry label and the page gets the error text. close()
 * detaches both listeners, and the closed flag makes any later callback do nothing.
 */
package belsator.aiyouyun.ui.common;

import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.filter.ConsultantFilterState;
import belsator.aiyouyun.data.filter.ConsultantOptionsApi;
import belsator.aiyouyun.data.filter.ConsultantOptionsEntity;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class ConsultantFilterController {
    private final TextView anchor;
    private final ConsultantFilterState state;
    private final Runnable refresh;
    private final ListViewPage page;
    private final String scene;
    private final Runnable listener;
    /**
     * Null until a successful load and again after close(); ready() and selectedId() branch on it.
     */
    private ConsultantOptionsEntity options;
    /**
     * Stops a second request while one is in flight; both onResponse and fail() reset it.
     */
    private boolean loading;
    /**
     * Set only by close(); checked before touching the view so a response arriving after close()
     * is dropped.
     */
    private boolean closed;
    public ConsultantFilterController(TextView anchor, ConsultantFilterState state, String scene, Runnable refresh, ListViewPage page) {
        this.anchor = anchor;
        this.state = state;
        this.scene = scene;
        this.refresh = refresh;
        this.page = page;
        listener = new Runnable() {
            public void run() {
                // State changes made before options load update nothing and trigger no refresh.
                if (ready()) {
                    updateLabel();
                    ConsultantFilterController.this.refresh.run();
                }
            }
        };
        state.addListener(listener);
        anchor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Before options exist, or after a failure, a click starts or retries the load
                // instead of opening the menu.
                if (ready()) showMenu();
                else load();
            }
        });
    }
    public boolean ready() {
        // Has a side effect: it may narrow the loaded options before readiness is judged.
        restrictToCurrentPermissions();
        return !closed && options != null;
    }
    public String selectedId() {
        restrictToCurrentPermissions();
        // Without options it returns the raw stored id; with options, effectiveId gets the allowed
        // ids, the default id and a flag that is true only for the "consume" scene.
        return options == null
                ? state.selectedId()
                : state.effectiveId(options.ids(), options.defaultId,
                        "consume".equals(scene));
    }
    private void restrictToCurrentPermissions() {
        // Narrowing happens only when options are loaded, the scene may not select others, and the
        // list is not already one entry whose id differs from "0"; a single "0" entry or two
        // entries are narrowed. updateLabel() calls selectedId(), which runs this check again.
        if (options == null
                || ConsultantOptionsApi.canSelectOthers(scene)
                || (options.options.size() == 1 && !"0".equals(options.options.get(0).id))) {
            return;
        }
        options.selfOnly();
        updateLabel();
    }
    public void load() {
        // Repeated clicks during a request, or calls after close(), are ignored.
        if (loading || closed) return;
        loading = true;
        anchor.setText("咨询师：加载中");
        new ConsultantOptionsApi().request(scene, new AiyouyunCallback<ConsultantOptionsEntity>() {
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // failureMessage may return null, which fail() replaces with a default text.
                fail(ConsultantOptionsEntity.failureMessage(e));
            }
            public void onResponse(boolean isFromCache, ConsultantOptionsEntity result, Request request, @Nullable Response response) {
                if (closed) return;
                loading = false;
                if (!result.isSucc()) fail(result.getMsg());
                else {
                    // The label is set before refresh so it reflects the resolved id when the list
                    // reloads.
                    options = result;
                    updateLabel();
                    refresh.run();
                }
            }
        });
    }
    private void fail(String message) {
        if (closed) return;
        loading = false;
        anchor.setText("咨询师：点击重试");
        page.onRefreshFail(message == null ? "咨询师筛选加载失败" : message);
    }
    private void updateLabel() {
        // Used when the selected id matches none of the loaded options.
        String label = "当前选择";
        for (ConsultantOptionsEntity.Option option : options.options) {
            if (option.id.equals(selectedId())) {
                label = option.name;
                break;
            }
        }
        anchor.setText("咨询师：" + label);
        anchor.setContentDescription("咨询师：" + label);
    }
    private void showMenu() {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < options.options.size(); i++) {
            ConsultantOptionsEntity.Option option = options.options.get(i);
            // The item id is the option's list index, which the click handler uses to find the
            // option again.
            menu.getMenu().add(0, i, i, option.name).setCheckable(true).setChecked(option.id.equals(selectedId()));
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // The result of state.select is passed back as the menu's handled flag.
                return state.select(options.options.get(item.getItemId()).id, options.ids());
            }
        });
        menu.show();
    }
    public void close() {
        closed = true;
        // Clearing options makes ready() false, so a listener still queued cannot relabel or
        // refresh.
        options = null;
        state.removeListener(listener);
        anchor.setOnClickListener(null);
    }
}
