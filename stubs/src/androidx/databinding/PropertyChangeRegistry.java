/*
 * Part of the stand-in for androidx.databinding:databinding-runtime, which this build cannot have:
 * the list of Observable.OnPropertyChangedCallback of one Observable (a binding or an
 * ObservableField), built on databinding-common's CallbackRegistry.
 */
package androidx.databinding;

class PropertyChangeRegistry
        extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    private static final NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender,
                                             int propertyId, Void arg) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    PropertyChangeRegistry() {
        super(NOTIFIER);
    }
}
