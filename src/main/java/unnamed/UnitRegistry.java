/*
 * Holds named public static Unit fields and a list of them. registerAll scans the public fields by
 * reflection, registers each Unit-typed value with Registry under its id and appends it to units.
 * It reads the fields' current values, so it must run after they are assigned. UnitSerializer
 * looks up units in the list.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UnitRegistry {
    /**
     * Filled by registerAll in getFields order; calling registerAll twice adds each unit again.
     */
    public static final List<Unit> units = new ArrayList<>();
    public static final String ARMOR_TAG = "armor";
    public static Unit unitA;
    public static Unit unitB;

    public static Unit unitC;

    public static Unit unitD;

    public static Unit unitE;
    public static Unit unitF;
    public static Unit unitG;
    public static Unit unitH;
    public static Unit unitI;
    public static Unit unitJ;
    public static Unit unitK;
    public static Unit unitL;
    public static Unit unitM;
    public static Unit unitN;
    public static Unit unitO;
    public static Unit unitP;
    public static Unit unitQ;
    public static Unit unitR;
    public static Unit unitS;
    public static Unit unitT;
    public static Unit unitU;
    public static Unit unitV;
    public static Unit unitW;
    public static Unit unitX;
    public static Unit unitY;
    public static Unit unitZ;
    public static Unit unitAa;
    public static Unit unitAb;
    public static Unit unitAc;
    public static Unit unitAd;
    public static Unit unitAe;
    public static Unit unitAf;
    public static Unit unitAg;
    public static Unit unitAh;
    public static Unit unitAi;
    public static Unit unitAj;
    public static Unit unitAk;
    public static Unit unitAl;
    public static Unit unitAm;
    public static Unit unitAn;
    public static Unit unitAo;
    public static Unit unitAp;
    public static Unit unitAq;
    public static Unit unitAr;
    public static Unit unitAs;
    public static Unit unitAt;
    public static Unit unitAu;
    public static Unit unitAv;
    public static Unit unitAw;
    public static Unit unitAx;
    public static Unit unitAy;
    public static Unit unitAz;
    public static Unit unitBa;
    public static Unit unitBb;
    public static Unit unitBc;
    public static Unit unitBd;
    public static Unit unitBe;

    // Registers every public static Unit field of this class and collects it into the list.
    public static void registerAll() {
        for (Field f : UnitRegistry.class.getFields()) {
            // Matches fields whose type is Unit or a supertype of it; ARMOR_TAG, a String, is
            // skipped.
            if (f.getType().isAssignableFrom(Unit.class)) {
                try {
                    // The fields are static, so get takes null instead of an instance.
                    Unit i = (Unit) f.get(null);
                    register(i);
                    units.add(i);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void register(Unit item) {
        Registry.register(item, item.getId());
    }
}
