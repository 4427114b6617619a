package com.evnotra.crazy.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State that the main screen shares with its tabs: the message red point text (empty hides the
 * point) and the last event sent to a tab. An event names the tab fragment it is for, and each
 * tab acts only on its own.
 */
public class MainViewModel extends ViewModel {
    private final MutableLiveData<String> msgRedPoint = new MutableLiveData<>("");
    private final MutableLiveData<Event> event = new MutableLiveData<>();

    public LiveData<String> getMsgRedPoint() {
        return msgRedPoint;
    }

    public LiveData<Event> getEvent() {
        return event;
    }

    /** Asks the given tab to reload its data. */
    public void refreshFragment(@NonNull Fragment fragment) {
        event.setValue(new Event.RefreshEvent(fragment));
    }

    public abstract static class Event {
        private final Fragment fragment;

        Event(@NonNull Fragment fragment) {
            this.fragment = fragment;
        }

        /** The tab the event is for. */
        public Fragment getFragment() {
            return fragment;
        }

        public static class RefreshEvent extends Event {
            public RefreshEvent(@NonNull Fragment fragment) {
                super(fragment);
            }
        }

        public static class ScrollToTopEvent extends Event {
            public ScrollToTopEvent(@NonNull Fragment fragment) {
                super(fragment);
            }
        }
    }
}
