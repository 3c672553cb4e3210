/*
 * Minimal presenter contract: a single start() call with no arguments.
 */
package belsator.aiyouyun.ui.util;

public interface BasePresenter {
     void start();
}
