public class Geo2D{							// Geometrische Basisroutinen
	
	/**
	 * True when (x,y) keeps at least abstand from both points and the cross product has the sign
	 * opposite to orientierung. Collinear points fail.
	 */
	static boolean dreieckOK(Punkt2D b1, Punkt2D b2, double x, double y,
										double abstand, int orientierung){
		// Comparing squares avoids sqrt; a distance of exactly abstand passes.
		double r2 = abstand*abstand;
		double x1 = b1.x-x, y1 = b1.y-y;	// Vektor zu Punkt1
		double x2 = b2.x-x, y2 = b2.y-y;	// Vektor zu Punkt2
		if(x1*x1+y1*y1<r2)return false;		// Mindestabstand zu Punkt1 nicht bestanden
		if(x2*x2+y2*y2<r2)return false;		// Mindestabstand zu Punkt2 nicht bestanden
		return orientierung*(x1*y2-x2*y1)<0;// Orientierung aller 3 Punkte
	}
}
