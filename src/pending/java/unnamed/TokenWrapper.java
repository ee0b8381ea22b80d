/*
 * An exception type that carries a mutable token string.
 */
package unnamed;

 public class TokenWrapper extends BaseException {
    public String token;

    public TokenWrapper(String token){
        super();
        this.token = token;
    }
}
