// Stand-in for AndroidPicker's LinkagePicker: linked wheels fed by a Provider; subclasses build the wheels and report the pick.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import cn.qqtheme.framework.entity.LinkageFirst;
import cn.qqtheme.framework.entity.LinkageSecond;
import cn.qqtheme.framework.entity.WheelItem;

import java.util.List;

public abstract class LinkagePicker<Fst extends LinkageFirst<Snd>, Snd extends LinkageSecond<Trd>, Trd> extends WheelPicker {
    protected Provider<Fst, Snd, Trd> provider;
    protected Fst selectedFirstItem;
    protected Snd selectedSecondItem;
    protected Trd selectedThirdItem;
    protected int selectedFirstIndex;
    protected int selectedSecondIndex;
    protected int selectedThirdIndex;
    protected float firstColumnWeight = 1;
    protected float secondColumnWeight = 1;
    protected float thirdColumnWeight = 1;
    private OnLinkageListener onLinkageListener;

    public LinkagePicker(Activity activity, Provider<Fst, Snd, Trd> provider) {
        super(activity);
        this.provider = provider;
    }

    /**
     * Selects, level by level, the first item whose name matches; a level without a match keeps
     * index 0.
     */
    public void setSelectedItem(Fst first, Snd second, Trd third) {
        List<Fst> firsts = provider.initFirstData();
        if (firsts.isEmpty()) {
            return;
        }
        selectedFirstIndex = indexOf(firsts, first);
        selectedFirstItem = firsts.get(selectedFirstIndex);
        List<Snd> seconds = provider.linkageSecondData(selectedFirstIndex);
        if (seconds.isEmpty()) {
            return;
        }
        selectedSecondIndex = indexOf(seconds, second);
        selectedSecondItem = seconds.get(selectedSecondIndex);
        if (provider.isOnlyTwo()) {
            return;
        }
        List<Trd> thirds = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
        if (!thirds.isEmpty()) {
            selectedThirdIndex = indexOf(thirds, third);
            selectedThirdItem = thirds.get(selectedThirdIndex);
        }
    }

    private static int indexOf(List<?> items, Object item) {
        String name = nameOf(item);
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(nameOf(items.get(i)))) {
                return i;
            }
        }
        return 0;
    }

    private static String nameOf(Object item) {
        return item instanceof WheelItem ? String.valueOf(((WheelItem) item).getName()) : String.valueOf(item);
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        onLinkageListener = listener;
    }

    @Override
    public void onSubmit() {
        if (onLinkageListener != null) {
            onLinkageListener.onPicked(selectedFirstItem, selectedSecondItem, selectedThirdItem);
        }
    }

    public interface OnLinkageListener {
        void onPicked(Object first, Object second, Object third);
    }

    public interface Provider<Fst extends LinkageFirst<Snd>, Snd extends LinkageSecond<Trd>, Trd> {
        boolean isOnlyTwo();

        List<Fst> initFirstData();

        List<Snd> linkageSecondData(int firstIndex);

        List<Trd> linkageThirdData(int firstIndex, int secondIndex);
    }
}
