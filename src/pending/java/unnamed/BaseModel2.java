/*
 * Subclass of BaseModel that adds no members.
 */
package unnamed;

public class BaseModel2 extends BaseModel {
}
