/*
 * Stores a behaviour's name, either given or defaulting to the runtime subclass's simple name.
 */
package london.engineers.jumpnroll.physics.behaviours;

public abstract class NamedBehaviour implements Behaviour {

    private final String name;

    /**
     * A subclass that uses this constructor, such as RotationBehaviour, is named
     * "RotationBehaviour".
     */
    public NamedBehaviour() {
        name = this.getClass().getSimpleName();
    }

    public NamedBehaviour(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
