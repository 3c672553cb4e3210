/*
 * Keeps the consultant id a list filters by and checks it against the option ids loaded at the
 * moment. A pick through select runs the registered listeners. A saved id is kept only for role
 * "3"; any other role starts at "0", the id ConsultantOptionsEntity gives its 全部 option.
 */
package belsator.aiyouyun.data.filter;

import java.util.ArrayList;
import java.util.List;

public final class ConsultantFilterState {
    private final List<Runnable> listeners = new ArrayList<>();
    private String selectedId;
    private boolean explicitSelection;

    public ConsultantFilterState(String role, String savedId) {
        // For example, role "3" with saved "42" keeps "42", while "007", null or any other role
        // gives "0".
        selectedId = "3".equals(role) && savedId != null && savedId.matches("[1-9][0-9]*")
                ? savedId : "0";
    }

    public String selectedId() {
        return selectedId;
    }

    public String effectiveId(List<String> ids, String fallbackId) {
        return ids.contains(selectedId) ? selectedId : fallbackId;
    }

    public String effectiveId(List<String> ids, String fallbackId, boolean defaultToSelf) {
        // Until select runs, "0" is only the constructor default, so with defaultToSelf the
        // fallback wins even when "0" is listed.
        if (defaultToSelf && !explicitSelection && "0".equals(selectedId)) return fallbackId;
        return effectiveId(ids, fallbackId);
    }

    public boolean select(String id, List<String> ids) {
        if (id == null || ids == null || !ids.contains(id)) return false;
        // The first explicit pick of "0" counts as a change even though selectedId already holds
        // "0".
        boolean changed = "0".equals(id) && !explicitSelection;
        explicitSelection = true;
        if (id.equals(selectedId) && !changed) return true;
        selectedId = id;
        // Iterating a copy lets a listener add or remove listeners while they are being run.
        for (Runnable listener : new ArrayList<>(listeners)) listener.run();
        return true;
    }

    public void addListener(Runnable listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
