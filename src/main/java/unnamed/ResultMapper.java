/*
 * Ignores its input and returns the service's current getResult value on every apply.
 */
package unnamed;

public final class ResultMapper implements ValueFunction {
    public final ResultService service;

    public ResultMapper(ResultService service) {
        this.service = service;
    }

    @Override
    public final Object apply(Object object) {
        return this.service.getResult();
    }
}
