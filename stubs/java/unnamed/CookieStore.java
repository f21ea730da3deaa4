package unnamed;

/** Stand-in for the ad SDK's cookie store that the request, cookie and store providers share. */
public class CookieStore {
}
