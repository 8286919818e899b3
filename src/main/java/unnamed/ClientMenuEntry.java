package unnamed;

import java.util.function.Consumer;

import net.runelite.api.MenuEntry;

/**
 * One slot of a menu, seen through the host API. It reads the menu's arrays at its
 * index, so it always shows what the slot holds now.
 */
public class ClientMenuEntry implements MenuEntry {
	final MenuState menu;
	final int index;
	/** Run when the entry is clicked, after MenuOptionClicked is posted; may be null. */
	Consumer<MenuEntry> onClick;

	/**
	 * Holds no copy of the slot: every getter reads the menu's arrays when called, so later
	 * changes to the slot show through.
	 */
	ClientMenuEntry(MenuState menu, int index) {
		this.menu = menu;
		this.index = index;
	}

	public int opcode() {
		return this.menu.opcodes[this.index];
	}

	public int identifier() {
		return this.menu.identifiers[this.index];
	}

	public String option() {
		return this.menu.options[this.index];
	}

	public String target() {
		return this.menu.targets[this.index];
	}

	public int param0() {
		return this.menu.params0[this.index];
	}

	public int param1() {
		return this.menu.params1[this.index];
	}

	public int itemId() {
		return this.menu.itemIds[this.index];
	}

	public int worldViewId() {
		return this.menu.worldViewIds[this.index];
	}

	/**
	 * The host API getters only forward to the short-named readers above.
	 */
	@Override
	public int getParam0() {
		return this.param0();
	}

	@Override
	public int getParam1() {
		return this.param1();
	}

	@Override
	public int getIdentifier() {
		return this.identifier();
	}

}
