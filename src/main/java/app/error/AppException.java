package app.error;

/**
 * Defines the base runtime exception of the application.
 */
public class AppException extends RuntimeException
{
    /**
     * Define serial version id.
     */
    static final long serialVersionUID = 1L;


    /**
     * Should define message and used to pass custom developer message to
     * display.
     *
     * @param message
     *            Message to display.
     */
    public AppException(String message)
    {
        // The message is kept as the Throwable detail message, so getMessage and toString both
        // return it unchanged, including null.
        super(message);
    }


    /**
     * Should return string representation of an object
     *
     * @return string variable of object
     */
    @Override
    public String toString()
    {
        // Returns only the message, without the class name that the default Throwable toString
        // would prepend.
        return getMessage();
    }
}
