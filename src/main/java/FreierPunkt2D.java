/*
 * A point that keeps only the position set through verschieben, so updates leave it where it is.
 */
import java.awt.Color;

public class FreierPunkt2D extends Punkt2D{

	FreierPunkt2D(double x, double y, Color farbe){
		super(farbe);
		verschieben(x, y);
	}

	void aktualisieren(){}				// Nichts
}
