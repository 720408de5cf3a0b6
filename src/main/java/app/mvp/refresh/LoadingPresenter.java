package app.mvp.refresh;

import com.prinevel.corekit.models.data.StellarData;

import ui.state.StatefulPresenter;

/**
 * This class provides the base implementation for a Presenter that has 'Pull-to-Refresh' functionality
 *
 */
public abstract class LoadingPresenter<V extends LoadingView> extends StatefulPresenter<V>  {

    /** Whether the loading is in progress */
    private boolean loading;



    /**
     * Does nothing unless a load was started, so a second result or an unrequested one does not
     * call stopRefreshing.
     */
    private void finishLoading(boolean clearError){
        if(loading){
            loading = false; //mark loading as done
            getView().stopRefreshing(clearError);//stop the refresh animation of the view
        }
    }

    /**
     * Get if this presenter is loading
     * @return true if this presenter is loading, false otherwise
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Start loading data for this presenter
     */
    public void startLoading(){
        // Only sets the flag; the actual fetch is left to subclasses.
        loading = true;
    }

    /**
     * Show an error to the view
     * @param err the error to show
     */
    public void showError(String err){

        // The message is shown before loading ends, so the view sees the error while the refresh
        // is still active.
        getView().showMessage(err); //show the error to the view
        finishLoading(false); //finish loading the data
    }

    /**
     * Pass data to the view
     * @param data The data to show to the user
     */
    public void showData(StellarData data){

        // Data is handed over before loading is marked done; clearError is true only on this
        // success path.
        handleDataLoaded(data); //handle the loaded data
        finishLoading(true); //finish loading the data
    }
}
