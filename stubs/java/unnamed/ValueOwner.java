package unnamed;

/** Stand-in for the ad SDK's holder of the value ValueSetter hands on. */
public class ValueOwner {
    public Object value;
}
