package belsator.aiyouyun.common.api;

/**
 * Marks the classes that hold endpoint URLs; each of them declares its own.
 */
public interface ApiUrls {
}
