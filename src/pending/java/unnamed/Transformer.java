/*
 * A Processor of Payload that maps one input Payload to an output Payload.
 */
package unnamed;

public interface Transformer extends Processor<Payload> {

    Payload transform(final Payload input);

}
