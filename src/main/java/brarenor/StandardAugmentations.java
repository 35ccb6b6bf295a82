/*
 * Holds functions shared by the augmentation classes; _newWithSameType makes an empty object of a
 * receiver's exact class.
 */
package brarenor;

/**
 * The module whose augmentations are the StandardAugmentations$<type> classes, and which holds
 * their functions.
 */
public class StandardAugmentations {
  /**
   * A new, empty instance of the object's own class, made through its public no-argument
   * constructor: a HashMap gives a HashMap, a LinkedList a LinkedList.
   */
  public static Object _newWithSameType(Object object) throws ReflectiveOperationException {
    // Throws NoSuchMethodException where the class has no public no-argument constructor.
    return object.getClass().getConstructor().newInstance();
  }
}
