/*
 * Declares no fields or constructors, so an instance holds no data beyond its type.
 */
package belsator.aiyouyun.common.event;

public class WDZXTag2AddEvent {
}
