// Stand-in of the patient server: an answer with a code other than 200 (msg and data both hold the message).
package server;

public class ApiError extends Exception {
    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
