/*
 * Application class built on Sugar ORM's SugarApp; onCreate adds nothing to the parent's setup.
 */
package braveria.prematureejaculationcoach;

import com.orm.SugarApp;

public class PrematureEjaculationCoach extends SugarApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
