/*
 * Holds one named body's type flags and fixtures for BodyFactory.
 */
package london.engineers.jumpnroll.physics.levels;

import java.util.ArrayList;

class BodyDefinition{

    public String name;
    /**
     * createBody checks dynamic first, so kinematic only takes effect when dynamic is false.
     */
    public boolean dynamic = true;
    public boolean kinematic = false;
    public FixtureDefinition[] fixtures;

    public void setFixtures(ArrayList<FixtureDefinition> fixtureList){
        this.fixtures = fixtureList.toArray(new FixtureDefinition[fixtureList.size()]);
    }

}
