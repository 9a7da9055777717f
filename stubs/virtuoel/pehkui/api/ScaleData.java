// Small working replacement for Pehkui's ScaleData: one entity's scale of one type (targets are reached at once here).
package virtuoel.pehkui.api;

public class ScaleData {
	private float scale = 1.0F;

	public float getScale() { return scale; }
	public void setScale(float scale) { this.scale = scale; }
	public void setTargetScale(float targetScale) { this.scale = targetScale; }
}
