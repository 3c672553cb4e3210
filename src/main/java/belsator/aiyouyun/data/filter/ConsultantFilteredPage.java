/*
 * Lets a page expose its query generation and reject stale consultant responses.
 */
package belsator.aiyouyun.data.filter;

public interface ConsultantFilteredPage {
    long consultantQueryGeneration();

    boolean acceptsConsultantResponse(String consultantId, long generation);
}
