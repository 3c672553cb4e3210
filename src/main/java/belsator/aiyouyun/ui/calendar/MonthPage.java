/*
 * P takes requests for a year and month, and V declares the matching callbacks: the month's to-do
 * result, its failure, and the list of day cells. C injects into MonthPageFragment using a Module
 * built around the view.
 */
package belsator.aiyouyun.ui.calendar;

import dagger.Component;
import dagger.Provides;

import belsator.aiyouyun.common.calendar.CalendarBean;
import belsator.aiyouyun.data.abe.RCMonthEntity;
import belsator.aiyouyun.ui.util.FragmentScoped;
import belsator.aiyouyun.ui.util.BasePresenter;

import java.util.List;

/**
 * Groups the month page view contract, presenter contract, Dagger component and module.
 */
interface MonthPage {
    // ================================================================================ Contracts
    interface V {
        void onReqMonthToDoList(RCMonthEntity entity);

        void onReqMonthToDoListFail(String error);

        void onloadOneMonthDays(List<CalendarBean> monthOfDayList);
    }

    interface P extends BasePresenter {
        void reqMonthToDoList(int year, int month);

        void loadOneMonthDays(int year, int month);
    }

    // ================================================================================ Component
    @FragmentScoped @Component(modules = Module.class)
    interface C {
        void inject(MonthPageFragment fragment);
    }

    // ================================================================================ Module
    @dagger.Module class Module {
        /**
         * Stored at construction and returned unchanged by provideView. A null view is accepted
         * here, but the generated factory throws when the view is provided.
         */
        private final V mView;

        public Module(V view) {
            mView = view;
        }

        @Provides V provideView() {
            return mView;
        }
    }
}
