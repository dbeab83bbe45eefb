import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * An entity represents any element that appears in the game: the player, a zombie,
 * a shot or a background tile. It is drawn with a sprite and moves by its own speed
 * plus the speed at which the map moves under the player.
 */
public abstract class Entity {
	/** The sprites already loaded, by their resource name, so each is read only once */
	private static HashMap sprites = new HashMap();
	/** The current x location of this entity */
	protected double x;
	/** The current y location of this entity */
	protected double y;
	/** The sprite that represents this entity */
	private Image sprite;
	/** The entity's own horizontal speed (pixels/sec) */
	protected double dx;
	/** The entity's own vertical speed (pixels/sec) */
	protected double dy;
	/** The speed at which the map moves under the player (pixels/sec) */
	private double mapDx, mapDy;
	/** The entity's cell on the map grid, gx the column and gy the row */
	protected int gx, gy;
	/** The health left to a zombie */
	private double zombieHealth;

	/**
	 * Construct an entity based on a sprite image and a location
	 * 
	 * @param ref The reference to the image to be displayed for this entity
	 * @param newX The initial x location of this entity
	 * @param newY The initial y location of this entity
	 */
	public Entity(String ref,int newX,int newY) {
		changeEntitySprite(ref);
		x = newX;
		y = newY;
	}

	/**
	 * Change the sprite of this entity, loading the image the first time it is asked for
	 * 
	 * @param ref The reference to the image on the classpath
	 */
	public void changeEntitySprite(String ref) {
		// One Image is cached per reference and shared by every entity that uses the same sprite.
		sprite = (Image) sprites.get(ref);
		if (sprite == null) {
			try {
				// getResource gives null for a missing file, and ImageIO.read rejects a null
				// input, so a missing sprite ends up as the exception below.
				sprite = ImageIO.read(Entity.class.getClassLoader().getResource(ref));
			} catch (Exception e) {
				// Wrapped as unchecked, so constructors need no throws clause and a failed load
				// stops the caller.
				throw new RuntimeException("Can't load sprite: " + ref, e);
			}
			sprites.put(ref, sprite);
		}
	}

	/**
	 * Move this entity by its own speed and the map's, over the time that has passed
	 * 
	 * @param delta The time that has passed since the last move (ms)
	 */
	public void move(long delta) {
		// Speeds are in pixels per second and delta is in milliseconds, hence the /1000. With
		// delta 20, dx 100 and mapDx -50, x grows by 20*50/1000 = 1 pixel. Doubles keep the
		// fractions, so slow speeds still add up over frames.
		x += (delta * (dx + mapDx)) / 1000;
		y += (delta * (dy + mapDy)) / 1000;
	}

	public void setHorizontalMovement(double dx) {
		this.dx = dx;
	}

	public void setVerticalMovement(double dy) {
		this.dy = dy;
	}

	public double getHorizontalMovement() {
		return dx;
	}

	public double getVerticalMovement() {
		return dy;
	}

	public void setHorizontalMapMovement(double mapDx) {
		this.mapDx = mapDx;
	}

	public void setVerticalMapMovement(double mapDy) {
		this.mapDy = mapDy;
	}

	public int getX() {
		// This truncates for drawing and collision only, while x keeps its sub-pixel part.
		return (int) x;
	}

	public int getY() {
		return (int) y;
	}

	public void setGridX(int gx) {
		this.gx = gx;
	}

	public void setGridY(int gy) {
		this.gy = gy;
	}

	public int getGridX() {
		return gx;
	}

	public int getGridY() {
		return gy;
	}

	public void setZombieHealth(double zombieHealth) {
		this.zombieHealth = zombieHealth;
	}

	public double getZombieHealth() {
		return zombieHealth;
	}

	/**
	 * Draw this entity to the graphics context provided
	 * 
	 * @param g The graphics context on which to draw
	 */
	public void draw(Graphics g) {
		// There is no observer, because ImageIO.read returns an image that is already fully
		// loaded.
		g.drawImage(sprite, (int) x, (int) y, null);
	}

	/**
	 * Draw the player, the graphics context being already rotated about the player's pivot
	 * 
	 * @param g The graphics context on which to draw
	 */
	public void drawPlayer(Graphics2D g) {
		// The rotation is applied by the caller on g, so this draws no differently from other
		// entities.
		draw(g);
	}

	/**
	 * Do the logic associated with this entity. Nothing unless a subclass overrides it
	 */
	public void doLogic() {
	}

	/**
	 * Check if this entity collides with another, their sprites' rectangles overlapping
	 * 
	 * @param other The other entity to check collision against
	 * @return True if the entities collide with each other
	 */
	public boolean collidesWith(Entity other) {
		// These are the bounding boxes of the whole sprites at truncated positions, with no
		// rotation, so transparent margins count as contact.
		Rectangle me = new Rectangle((int) x, (int) y, sprite.getWidth(null), sprite.getHeight(null));
		Rectangle him = new Rectangle((int) other.x, (int) other.y, other.sprite.getWidth(null), other.sprite.getHeight(null));
		return me.intersects(him);
	}

	/**
	 * Notification that this entity collided with another
	 * 
	 * @param other The entity with which this entity collided
	 */
	public abstract void collidedWith(Entity other);
}
