/*
 * Fetches static files from the server: either a paginated list of file records, or one file's
 * body as a raw string. Neither request carries credentials in its parameters. Each static entry
 * point checks SDK initialization, stores a new Controller in the shared field and enqueues the
 * call with the listener. The refresh variants clear cached responses under ENDPOINT before
 * fetching.
 */
package com.prinevel.content.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;

import app.session.SdkPreconditions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class StellarStaticFiles
{
    private static Controller mStaticFilesController;

    public static final String ENDPOINT = "api/static_files";

    private interface StellarStaticFilesInterface
    {
        /**
         * Neither route takes access_token or client query parameters.
         */
        @GET(ENDPOINT)
        Call<Model<Model.StaticFiles>> getStaticFiles();

        /**
         * Returns Call<String>, so the listener receives the body as a string rather than a parsed
         * model; for the name "logo", the path is api/static_files/logo.
         */
        @GET(ENDPOINT + "/{name}")
        Call<String> getStaticFile(@Path("name") String name);

    }

    public static class Controller extends StellarModule.Controller
    {
        private StellarStaticFilesInterface mInterface = mRestAdapter.create(StellarStaticFilesInterface.class);

        public void getStaticFile(String name, final StaticFileReceivedListener listener)
        {
            mInterface.getStaticFile(name).enqueue(listener);
        }

        public void getStaticFiles(final StaticFilesReceivedListener listener)
        {
            mInterface.getStaticFiles().enqueue(listener);
        }

    }
    /**
     * Retrieves a static file
     *
     * @param listener Received listener for returning response
     */

    public static void getStaticFile(String name, final StaticFileReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        // A new Controller replaces the stored one on each call.
        mStaticFilesController = new Controller();
        mStaticFilesController.getStaticFile(name, listener);
    }

    /**
     * Retrieves a list of static files
     *
     * @param listener Received listener for returning response
     */
    public static void getStaticFiles(final StaticFilesReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        mStaticFilesController = new Controller();
        mStaticFilesController.getStaticFiles(listener);
    }

    /**
     * Retrieves a fresh static file, bypassing the cache
     *
     * @param listener Received listener for returning response
     */
    public static void refreshStaticFile(String name, final StaticFileReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        mStaticFilesController = new Controller();
        // Passes the bare ENDPOINT key, the same one refreshStaticFiles uses, rather than a key
        // containing the file name.
        mStaticFilesController.removeResponsesFromCache(ENDPOINT);
        mStaticFilesController.getStaticFile(name, listener);
    }

    /**
     * Retrieves a fresh list of static files, bypassing the cache
     *
     * @param listener Received listener for returning response
     */
    public static void refreshStaticFiles(final StaticFilesReceivedListener listener)
    {
        SdkPreconditions.checkInitialized();
        mStaticFilesController = new Controller();
        mStaticFilesController.removeResponsesFromCache(ENDPOINT);
        mStaticFilesController.getStaticFiles(listener);
    }



    public final static class Model<D extends StellarData> extends StellarModel<D>
    {
        /**
         * List payload from the static_files array, plus pagination fields from
         * StellarPaginatedListData; the list starts as an empty ArrayList.
         */
        public static class StaticFiles extends StellarPaginatedListData
        {
            @Expose
            @SerializedName("static_files")
            private List<StaticFile> staticFiles = new ArrayList<>();

            public List<StaticFile> getStaticFiles()
            {
                return staticFiles;
            }

            public void setStaticFiles(List<StaticFile> staticFiles)
            {
                this.staticFiles = staticFiles;
            }
        }

        /**
         * One file record: name, label, and the file_path key mapped to filePath;
         * StellarContentPages also uses it for a page's static_files.
         */
        public static class StaticFile extends StellarData
        {
            @Expose
            private String name;

            @Expose
            private String label;

            @Expose
            @SerializedName("file_path")
            private String filePath;

            public String getFilePath()
            {
                return filePath;
            }

            public String getLabel()
            {
                return label;
            }

            public String getName()
            {
                return name;
            }

            public void setFilePath(String filePath)
            {
                this.filePath = filePath;
            }

            public void setLabel(String label)
            {
                this.label = label;
            }

            public void setName(String name)
            {
                this.name = name;
            }
        }
    }

    public static abstract class StaticFilesReceivedListener extends StellarModule.ListenerModel<Model<Model.StaticFiles>, Model.StaticFiles>
    {}
    /**
     * Typed on String to match the single-file route's raw response body.
     */
    public static abstract class StaticFileReceivedListener extends StellarModule.Listener<String>
    {}


}
