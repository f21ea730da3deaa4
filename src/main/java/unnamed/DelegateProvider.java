package unnamed;

public final class DelegateProvider implements Provider {
  public Factory delegate;

  /**
   * provider must be a DelegateProvider. Its delegate can be set only once.
   */
  public static void setDelegate(Factory provider, Factory newDelegate) {
    DelegateProvider asDelegate = (DelegateProvider) provider;
    if (asDelegate.delegate != null) {
      throw new IllegalStateException();
    }
    asDelegate.delegate = newDelegate;
  }

  @Override
  public final Object get() {
    // get() throws until setDelegate has run.
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.create();
  }
}
