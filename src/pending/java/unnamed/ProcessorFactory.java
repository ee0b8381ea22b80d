/*
 * Builds a Processor from a ProcessorInput through one method.
 */
package unnamed;

public interface ProcessorFactory
{
   Processor createProcessor(ProcessorInput input);
}
