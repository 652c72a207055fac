/*
 * Contract for a calendar pager host: it reports the current page's dates, checked dates, pivot
 * date and its offset, and handles page scrolls and refreshes.
 */
package calendar.pager;

import java.util.List;

import org.joda.time.LocalDate;

public interface CalendarPagerCallback {
    List<LocalDate> getCurrPagerDateList();
    List<LocalDate> getCurrPagerCheckDateList();
    LocalDate getCurrPagerFirstDate();
    int indexOfDate(LocalDate date);
    LocalDate getMiddleLocalDate();
    LocalDate getPagerInitialDate();
    LocalDate getPivotDate();
    int getPivotDistanceFromTop();
    void scrollToPage(int page);
    void refreshPager();
}
