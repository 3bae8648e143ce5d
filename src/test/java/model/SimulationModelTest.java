/*
 * Checks SimulationModel and ElectricCharge against values computed by hand, assuming starting
 * charges +e at (MM, 0) and -e at (-MM, 0). It covers the summed potential, the sign of a charge's
 * field direction, toggling the active charge and the fallback for unknown ids.
 */
package model;

import static org.junit.Assert.*;

import core.Constants;
import core.ElectricCharge;
import core.Point2f;

import org.junit.Test;

/*
 * The rules the plot rests on, for the two starting charges
 */
public class SimulationModelTest {

	private static final float MM = 0.001f;

	/*
	 * adds q/(4*PI*e0*r) along the unit vector from the charge at (cx, 0) to (x, y)
	 */
	private static double[] potential(double cx, double q, double x, double y, double[] sum) {
		// Example: a charge at 1 mm and the point (0.5, 0.25) mm give dx = -0.5 mm and r ≈ 0.559
		// mm; dx/r and y/r form the unit vector.
		double dx = x-cx, r = Math.hypot(dx, y);
		double v = q/(4*Math.PI*Constants.E0*r);
		sum[0] += v*dx/r;
		sum[1] += v*y/r;
		return sum;
	}

	@Test
	public void potentialSumsBothStartingCharges() {
		SimulationModel model = new SimulationModel();
		double e = Constants.CHARGE_CONSTANT;
		// The inner call adds the -e charge and the outer call adds +e into the same array.
		double[] expected = potential(MM, e, 0.5*MM, 0.25*MM, potential(-MM, -e, 0.5*MM, 0.25*MM, new double[2]));
		Point2f result = model.calculateElectricPotential(new Point2f(0.5f*MM, 0.25f*MM));
		// Relative tolerance of 1e-4 of the expected value absorbs float rounding in the model.
		assertEquals(expected[0], result.getX(), Math.abs(expected[0])*1e-4);
		assertEquals(expected[1], result.getY(), Math.abs(expected[1])*1e-4);
	}

	@Test
	public void fieldLengthPointsAwayFromAPositiveCharge() {
		// Even with charge value 0 the field points away (+x); after setting -1 it points toward
		// the charge.
		ElectricCharge charge = new ElectricCharge(new Point2f(0f, 0f), 0);
		Point2f right = new Point2f(MM, 0f);
		assertTrue(charge.calculateFieldLength(right).getX() > 0);
		charge.setCharge(-1f);
		assertTrue(charge.calculateFieldLength(right).getX() < 0);
	}

	@Test
	public void toggleDeactivatesTheActiveChargeAndIgnoresUnknownIds() {
		SimulationModel model = new SimulationModel();
		int active = model.getActiveCharge().getID();
		assertTrue(model.is_active_point());
		model.toggleActiveCharge(active);
		assertFalse(model.is_active_point());
		// 42 matches no charge id, so the active state stays off.
		model.toggleActiveCharge(42);
		assertFalse(model.is_active_point());
	}

	@Test
	public void unknownIdGivesTheFirstCharge() {
		SimulationModel model = new SimulationModel();
		assertSame(model.getCharges().getFirst(), model.getCharge(42));
	}

}
