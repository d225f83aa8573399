/*
 * A generic envelope with public fields for a status code, a description and a typed data payload.
 */
package ralrevik.application.data.remote.apimanager.responses;

public class NewApiServerResponse<T> {

    public int statusCode;
    public String statusDescription;
    public T data;

    // Sets the default server-unreachable error
    public void initWithDefaultError() {
        // Only the code and the text are overwritten; data keeps whatever it held.
        statusCode = 2018;
        statusDescription = "Unable to reach Example Server.Please try again later.";
    }
}
