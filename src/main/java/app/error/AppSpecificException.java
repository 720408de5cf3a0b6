package app.error;

/**
 * Defines application specific errors which are to be thrown.
 */
public class AppSpecificException extends AppException
{

    /**
     * Define serial version id.
     */
    static final long serialVersionUID = 1L;


    /**
     * Must define message and used to pass custom message to display.
     *
     * @param message
     *            Message to display.
     */
    public AppSpecificException(String message)
    {
        // Passes the message straight to AppException, so toString of this subclass also yields
        // just the message text.
        super(message);
    }
}
