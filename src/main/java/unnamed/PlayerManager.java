/*
 * Keeps a list of Player actors that share one set of state: an appearance buffer, a three-entry
 * action list, base sequence, timer, move mode, tint and a SceneRegion. Each setter stores the
 * value on the manager and then pushes it onto every actor already in the list. The createActor
 * methods build a new Player from the stored state, and addActor and removeActor keep
 * client.localPlayer and the PlayerSpawned and PlayerDespawned callbacks in step with the list.
 * Region position is held twice: as the live SceneRegion and as a packed copy in savedPosition,
 * which the save methods write, the flush methods consume and the isRegionUnset checks test.
 * Movement, effect, tint and chat methods loop over the list and apply one request to each actor
 * in turn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import net.runelite.api.events.PlayerDespawned;
import net.runelite.api.events.PlayerSpawned;

public class PlayerManager {
	/**
	 * Holds the result of region.pack, stored multiplied by 1127906775 and always read back
	 * multiplied by -1485912601. The isRegionUnset family report true when that read-back value
	 * equals -1.
	 */
	int savedPosition;
	/**
	 * Raw list of the managed actors, with an initial capacity of 1. Methods cast its elements to
	 * Player or to ActorView, so only Player instances should be added. Entries are added through
	 * addActor or addActorAlt.
	 */
	final ArrayList actors = new ArrayList(1);
	byte mode;
	/**
	 * Created in the constructor, so it is non-null for every method that reads baseX, baseY or
	 * level. Its level is copied into each actor's plane whenever an actor is created or moved.
	 */
	SceneRegion region;
	int sequence;
	/**
	 * The last buffer given to a setAppearanceBlock method, or null after a clear or reset. Each
	 * createActor method decodes it into the new Player only when it is non-null.
	 */
	Buffer appearanceBlock;
	/**
	 * Starts as three empty strings. The setActions methods store a copy here, but the createActor
	 * methods hand this same array to each new Player rather than copying it.
	 */
	String[] actions;
	/**
	 * Compared with client.trackedPlayerIndex and client.localPlayerIndex, each read through its
	 * own multiplier, to decide instant moves and whether chat lines are posted.
	 */
	int playerIndex;
	int baseSequence;
	int timer;
	/**
	 * Copied into routeModes[0] of each newly created actor. resetState sets it back to NORMAL.
	 */
	MoveMode moveMode;
	static final int MAX_ACTORS = 2;

	public static final int DEFAULT_X = 105;
	public static final int DEFAULT_Y = 33;

	/**
	 * Clears client.localPlayer unconditionally before dropping the appearance buffer and the
	 * list. No PlayerDespawned events are posted for the actors removed here, unlike removeActor.
	 */
	void clearActors(byte tag) {
		clearLocalPlayer();
		try {
			this.appearanceBlock = null;
			this.actors.clear();
		} catch (RuntimeException ex) {
			// Any RuntimeException is rethrown through ExceptionWrapper.wrap with a short tag
			// string, a pattern the other wrapped methods below follow.
			throw ExceptionWrapper.wrap(ex, "br.ab(" + ')');
		}
	}

	/**
	 * Forwards one update (id, value, target id and target type) to every actor through
	 * ActorView.applyUpdate. With an empty list nothing happens.
	 */
	public static void applyUpdateStatic(PlayerManager manager, int id, int value, int targetId, int targetType) {
		if (manager == null) {
			manager.saveRegion();
			return;
		}

		for (int i = 0; i < manager.actors.size(); ++i) {
			ActorView.applyUpdate((ActorView) manager.actors.get(i), id, value, targetId, targetType, 1259611432);
		}
	}

	/**
	 * Calls Renderer.applyTarget with the same x and y for each actor in list order.
	 */
	void refreshPositions(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
			Renderer.applyTarget((Player) this.actors.get(i), x, y, 1658569677);
		}

	}

	/**
	 * Packs the live region into savedPosition, the same store that saveRegion, syncRegion and
	 * syncRegionAlt perform.
	 */
	void syncRegionIndex() {
		this.savedPosition = 1127906775 * this.region.pack(504578594);
	}



	/**
	 * Posts the despawn event, and clears client.localPlayer if it is this actor, before removing
	 * it. Listeners therefore run while the actor is still in the list. If the actor is not in the
	 * list, the event is still posted and the list is left unchanged.
	 */
	void removeActor(Player actor, int unused) {
		postDespawn(actor);
		try {
			this.actors.remove(actor);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.aj(" + ')');
		}
	}

	/**
	 * Empties the list only. The appearance buffer, actions and region are kept, and no events are
	 * posted.
	 */
	void clearActorList(int unused) {
		try {
			this.actors.clear();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ah(" + ')');
		}
	}

	/**
	 * Starts an exact move for every actor. Coordinates arrive relative to the manager's region
	 * and are shifted into each actor's own scene before storing. For example, if the region base
	 * reads 3200 and the actor's scene base reads 3136, the offset is 64 and startX 5 becomes 69.
	 */
	void updateActorPositions(int startX, int startY, int endX, int endY, int startCycle, int endCycle, int direction) {
		for (int i = 0; i < this.actors.size(); i++) {
			Player player = (Player) this.actors.get(i);
			WorldView scene = player.getScene(2043596252);

			// The offset is the region base minus the actor's scene base, each read through its
			// multiplier, so actors in different WorldViews get different offsets.
			int sceneX = -560139499 * this.region.baseX - 1409092661 * scene.baseX;
			int sceneY = 119460563 * this.region.baseY - 267347979 * scene.baseY;

			player.exactMoveStartX = 1358744067 * (sceneX + startX);
			player.exactMoveStartY = 820033469 * (sceneY + startY);

			player.exactMoveEndX = -298436337 * (sceneX + endX);
			player.exactMoveEndY = -1038259 * (sceneY + endY);

			player.exactMoveStartCycle = -1815915785 * startCycle;
			player.exactMoveEndCycle = 1192921433 * endCycle;

			player.exactMoveDirection = 790550385 * direction;
			// Resetting the step to 0 restarts the move from its beginning, even if an earlier
			// move had not finished.
			player.exactMoveStep = 0;

			// The actor is placed at the end coordinates immediately, read back from the fields
			// just written. The start coordinates and cycles are only stored.
			Player.placeAt(player, 1663407599 * player.exactMoveEndX, player.exactMoveEndY * -1414573947, 1327705666);
			// The plane is taken from the region level on every call, so a prior setPlane takes
			// effect here.
			player.plane = 359995403 * this.region.level;
		}
	}

	/**
	 * Restores the region from the packed savedPosition shifted by dx and dy, then overwrites
	 * savedPosition with a fixed constant. The restore must run first, because it reads the value
	 * that the second step replaces.
	 */
	void flushRegion(int dx, int dy, int unused) {
		try {
			SceneRegion.restore(this.region, -1485912601 * this.savedPosition, dx, dy, 430670964);
			this.savedPosition = -1127906775;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ac(" + ')');
		}
	}

	/**
	 * Returns the region level read through its multiplier. No actor is consulted.
	 */
	int getPlane(int unused) {
		try {
			return -1767433947 * this.region.level;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.aa(" + ')');
		}
	}

	public static void flushRegionStatic(PlayerManager manager, int x, int y) {
		SceneRegion.restore(manager.region, -1485912601 * manager.savedPosition, x, y, 1315558532);
		manager.savedPosition = -1127906775;
	}

	/**
	 * Changes only region.level. Actors keep their current plane until a move or create method
	 * copies the level into them.
	 */
	void setPlane(int plane, byte unused) {
		try {
			this.region.level = plane * -1522967891;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ap(" + ')');
		}
	}

	/**
	 * Sets overhead chat on each actor that has both a name key and an appearance, is not ignored,
	 * and is not hidden. It then posts at most one chat line, named after the last actor that
	 * qualified. The text is shown only while publicChatMode reads 0.
	 */
	void broadcastMessage(int colorAndEffect, MessageOptions options, boolean autoChat, String text, byte[] colorCodes) {
		boolean sent = false;

		String senderName = null;

		for (int i = 0; i < this.actors.size(); i++) {
			Player player = (Player) this.actors.get(i);
			if (null != player.nameKey && player.appearance != null) {
				boolean ignored = false;

				// The ignore list is checked only when the message options mark it as filterable.
				if (options.filterable && FriendList.manager.isIgnored(player.nameKey, -1307805896)) {
					ignored = true;
				}
				if (!ignored && (0 == -1410398771 * client.publicChatMode && !player.hidden)) {
					sent = true;
					senderName = player.nameKey.getTextChecked(1291704747);
					player.overheadText = text.trim();
					// colorAndEffect packs the color above the low byte and the effect in it. For
					// example, 0x0203 gives color 2 and effect 3.
					player.overheadTextColor = (colorAndEffect >> 8) * -1885340833;
					player.overheadTextEffect = (colorAndEffect & 255) * 1883032761;
					player.overheadTextCycle = -307993674;

					// Up to 8 color codes are mapped through the color table; an invalid code drops them all
					int[] colors;
					// A length of 0 or more than 8 also yields null. When a code is out of range,
					// the partly filled array is dropped. For example, with a ten-entry table,
					// codes {0, 3} map to two colors, while {0, 12} give null.
					colorLookup:
					{
						if (colorCodes != null && colorCodes.length != 0 && colorCodes.length <= 8) {
							int[] mapped = new int[colorCodes.length];
							for (int colorIdx = 0; colorIdx < colorCodes.length; colorIdx++) {
								if (colorCodes[colorIdx] < 0 || colorCodes[colorIdx] >= ColorTable.colors.length) {
									colors = null;
									break colorLookup;
								}
								mapped[colorIdx] = ColorTable.colors[colorCodes[colorIdx]];
							}
							colors = mapped;
						} else {
							colors = null;
						}
					}
					player.overheadTextColors = colors;

					player.overheadTextAutoChat = autoChat;
					// The text is marked filtered only for other players' filterable messages when
					// a chat filter is set and the lowercased text does not contain it. A filter
					// holding capital letters therefore never matches.
					player.overheadTextFiltered = player != client.localPlayer
							&& (options.filterable && (!client.chatFilter.isEmpty() && text.toLowerCase().indexOf(client.chatFilter) == -1));
				}
			}
		}

		// Only one chat line is posted, however many actors showed the text.
		if (sent && null != senderName) {
			int messageCategory;

			if (options.privileged) {
				// Privileged senders get category 1, or 91 for automatic chat. Others get 2, or 90
				// for automatic chat.
				messageCategory = autoChat ? 91 : 1;
			} else {
				messageCategory = autoChat ? 90 : 2;
			}

			// When the icon id does not read -1, its icon tag is prefixed to the sender name in
			// the chat line.
			if (-1 != options.iconId * 546678113) {
				ChatManager.addMessage(messageCategory, TextFormatter.iconTag(546678113 * options.iconId, -2039125138) + senderName, text, -186822531);
			} else {
				ChatManager.addMessage(messageCategory, senderName, text, -186822531);
			}

		}
	}

	/**
	 * Stores the buffer, then has every current actor decode it. If guard equals 1873936139 and at
	 * least one actor exists, an IllegalStateException is thrown, wrapped, before any decode runs.
	 */
	void setAppearanceBlock(Buffer buf, int guard) {
		try {
			this.appearanceBlock = buf;

			for (int i = 0; i < this.actors.size(); ++i) {
				while (guard == 1873936139) {
					throw new IllegalStateException();
				}

				((Player) this.actors.get(i)).decode(this.appearanceBlock, (byte) -23);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.av(" + ')');
		}
	}

	/**
	 * Clears client.localPlayer without touching the list.
	 */
	public void clearLocalPlayer() {
		client.localPlayer = null;
	}

	/**
	 * Stores the timer, then copies it into each actor and calls applyTimer(-1) on each actor.
	 * setTimerStatic copies the value but does not call applyTimer. Throws if guard equals
	 * -154508597 while actors exist.
	 */
	void setTimer(int timer, int guard) {
		try {
            this.timer = 915882585 * timer;
            for (int i = 0; i < this.actors.size(); ++i) {
				while (-154508597 == guard) {
					throw new IllegalStateException();
				}
                ((ActorView) this.actors.get(i)).timer = -1974911905 * timer;
                ((ActorView) this.actors.get(i)).applyTimer(-1);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ar(" + ')');
		}
	}

	/**
	 * Passes the current client.cycle, so all actors updated in one call share the same start
	 * cycle. Throws if guard is 25 while actors exist.
	 */
	void applyTimedUpdate(int id, int first, int second, int third, int fourth, byte guard) {
		try {
            for (int i = 0; i < this.actors.size(); ++i) {
				while (25 == guard) {
					throw new IllegalStateException();
				}

                ActorView.applyTimedUpdate((ActorView) this.actors.get(i), id, -1149647067 * client.cycle, first, second, third, fourth, 1217079060);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ak(" + ')');
		}
	}

	/**
	 * Returns true when savedPosition reads back as -1. A guard of -212682911 makes that true case
	 * throw instead.
	 */
	public static boolean isRegionUnset(PlayerManager manager, int guard) {
		if (manager == null) {
			return manager.hasNoRegion(guard);
		}
		try {
			boolean unset;
			if (-1485912601 * manager.savedPosition == -1) {
				if (guard == -212682911) {
					throw new IllegalStateException();
				}

				unset = true;
			} else {
				unset = false;
			}
			return unset;

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ae(" + ')');
		}
	}




	/**
	 * Stores the base sequence and gives it to every actor. An actor whose sequenceDelay reads 0
	 * also switches its current sequence to it and restarts it, while an actor with a pending
	 * delay keeps its current sequence. Any guard other than -1909635725 throws once the list is
	 * non-empty.
	 */
	void setBaseSequence(int sequence, int guard) {
		try {
			this.baseSequence = sequence * -1774217671;
			for (int i = 0; i < this.actors.size(); i++) {
				while (guard != -1909635725) {
					throw new IllegalStateException();
				}

				Player actor = (Player) this.actors.get(i);
				actor.baseSequence = 2079841591 * this.baseSequence;

				// A delay that reads 0 marks an actor that is free to take the new base sequence
				// at once.
				if (683716923 * actor.sequenceDelay == 0) {
					actor.sequence = 37877755 * this.baseSequence;
					ActorView.restartSequence(actor, -1658021229);
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ax(" + ')');
		}

	}

	/**
	 * Follows the same rules as broadcastMessage, but also calls refreshOverheadText on each
	 * actor. With a non-empty list, any guard at or above -879622281 returns or throws at its
	 * first check. With an empty list, the loop is skipped and sent stays false, so it returns
	 * normally.
	 */
	void sendMessages(int colorAndEffect, MessageOptions opts, boolean autoChat, String text, byte[] colorCodes, int guard) {
		try {
			boolean sent = false;

			String senderName = null;

			for (int i = 0; i < this.actors.size(); i++) {
				while (guard >= -879622281) {
					return;
				}

				Player actor = (Player) this.actors.get(i);
				if (null != actor.nameKey) {
					while (guard >= -879622281) {
						throw new IllegalStateException();
					}

					if (actor.appearance != null) {
						while (guard >= -879622281) {
							return;
						}

						boolean ignored = false;

						if (opts.filterable) {
							while (guard >= -879622281) {
								throw new IllegalStateException();
							}

							if (FriendList.manager.isIgnored(actor.nameKey, 439482686)) {
								while (guard >= -879622281) {
									throw new IllegalStateException();
								}

								ignored = true;
							}
						}

						if (!ignored) {
							while (guard >= -879622281) {
								return;
							}

							if (0 == -1410398771 * client.publicChatMode) {
								while (guard >= -879622281) {
									return;
								}

								if (!actor.hidden) {
									while (guard >= -879622281) {
										throw new IllegalStateException();
									}

									sent = true;
									senderName = actor.nameKey.getTextChecked(1291704747);
									actor.overheadText = text.trim();
									// refreshOverheadText runs right after the text is set, before
									// the color, effect and cycle fields below are written.
									actor.refreshOverheadText(-1);
									actor.overheadTextColor = (colorAndEffect >> 8) * -1885340833;
									actor.overheadTextEffect = (colorAndEffect & 255) * 1883032761;
									actor.overheadTextCycle = -307993674;
									int[] colors;
									// Out-of-range, empty and more-than-eight code arrays all
									// yield null, matching broadcastMessage's color table lookup.
									colorLookup:
									{
										if (colorCodes != null) {
											while (guard >= -879622281) {
												return;
											}

											if (colorCodes.length != 0) {
												if (colorCodes.length <= 8) {
													int[] mapped = new int[colorCodes.length];
													int colorIdx = 0;

													while (colorIdx < colorCodes.length) {
														while (guard >= -879622281) {
															throw new IllegalStateException();
														}

														if (colorCodes[colorIdx] >= 0) {
															while (guard >= -879622281) {
																throw new IllegalStateException();
															}

															if (colorCodes[colorIdx] < ColorTable.colors.length) {
																mapped[colorIdx] = ColorTable.colors[colorCodes[colorIdx]];
																colorIdx++;
																continue;
															}

															while (guard >= -879622281) {
																throw new IllegalStateException();
															}
														}

														colors = null;
														break colorLookup;
													}

													colors = mapped;
												} else {
													while (guard >= -879622281) {
														return;
													}

													colors = null;
												}
											} else {
												colors = null;
											}
										} else {
											colors = null;
										}
									}

									actor.overheadTextColors = colors;
									actor.overheadTextAutoChat = autoChat;
									// Computed by the same three conditions as in
									// broadcastMessage: the actor is not the local player, the
									// message is filterable, and a non-empty filter is absent from
									// the lowercased text.
									boolean filtered;
									if (actor != client.localPlayer) {
										if (guard >= -879622281) {
											throw new IllegalStateException();
										}

										if (opts.filterable) {
											if (guard >= -879622281) {
												throw new IllegalStateException();
											}

											if (!client.chatFilter.isEmpty() && text.toLowerCase().indexOf(client.chatFilter) == -1) {
												if (guard >= -879622281) {
													return;
												}

												filtered = true;
											} else {
												filtered = false;
											}
										} else {
											filtered = false;
										}
									} else {
										filtered = false;
									}
									actor.overheadTextFiltered = filtered;
								}
							}
						}
					}
				}
			}

			// Both checks, sent and a non-null sender name, must hold before a chat line is
			// posted.
			if (sent) {
				while (guard >= -879622281) {
					throw new IllegalStateException();
				}

				if (null != senderName) {
					while (guard >= -879622281) {
						throw new IllegalStateException();
					}

					int messageCategory;
					if (opts.privileged) {
						while (guard >= -879622281) {
							throw new IllegalStateException();
						}

						if (autoChat) {
							while (guard >= -879622281) {
								throw new IllegalStateException();
							}

							messageCategory = 91;
						} else {
							messageCategory = 1;
						}
					} else {
						if (autoChat) {
							while (guard >= -879622281) {
								throw new IllegalStateException();
							}

							messageCategory = 90;
						} else {
							messageCategory = 2;
						}
					}

					if (-1 != opts.iconId * 546678113) {
						ChatManager.addMessage(messageCategory, TextFormatter.iconTag(546678113 * opts.iconId, -1693407646) + senderName, text, -186822531);
					} else {
						ChatManager.addMessage(messageCategory, senderName, text, -186822531);
					}
				}
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.an(" + ')');
		}
	}

	/**
	 * Performs the same exact-move setup as updateActorPositions, for each actor in turn. A guard
	 * at or below -1771485064 throws once the list is non-empty.
	 */
	void updateActorState(int startX, int startY, int endX, int endY, int startCycle, int endCycle, int direction, int guard) {
		try {
			int i = 0;

			while (i < this.actors.size()) {
				while (guard <= -1771485064) {
					throw new IllegalStateException();
				}

				Player player = (Player) this.actors.get(i);
				WorldView scene = player.getScene(1524930500);
				int sceneX = -560139499 * this.region.baseX - 1409092661 * scene.baseX;
				int sceneY = 119460563 * this.region.baseY - 267347979 * scene.baseY;
				player.exactMoveStartX = 1358744067 * (sceneX + startX);
				player.exactMoveStartY = 820033469 * (sceneY + startY);
				player.exactMoveEndX = -298436337 * (endX + sceneX);
				player.exactMoveEndY = -1038259 * (sceneY + endY);
				player.exactMoveStartCycle = -1815915785 * startCycle;
				player.exactMoveEndCycle = 1192921433 * endCycle;
				player.exactMoveDirection = 790550385 * direction;
				player.exactMoveStep = 0;
				// Places the actor at the end position straight away, as in the other exact-move
				// methods.
				Player.placeAt(player, 1663407599 * player.exactMoveEndX, player.exactMoveEndY * -1414573947, 491144928);
				player.plane = 359995403 * this.region.level;
				++i;
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.aw(" + ')');
		}
	}

	/**
	 * Stores a copy of the array and gives each actor its own further copy, so later changes to
	 * one array do not reach the others. A null array throws before any actor is touched. Throws
	 * if guard is 3 while actors exist.
	 */
	void setActions(String[] newActions, byte guard) {
		try {
            this.actions = Arrays.copyOf(newActions, newActions.length);
            for (int i = 0; i < this.actors.size(); ++i) {
				while (guard == 3) {
					throw new IllegalStateException();
				}

                ((Player) this.actors.get(i)).actions = Arrays.copyOf(newActions, newActions.length);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ai(" + ')');
		}
	}

	/**
	 * Passes the same effect value to every actor's setEffect.
	 */
	void setEffect(int effect) {
		for (int i = 0; i < this.actors.size(); ++i) {
			((ActorView) this.actors.get(i)).setEffect(effect, -584109704);
		}

	}

	/**
	 * Resets the shared sequence, timer, mode, move mode and appearance, and stores a new packed
	 * position. The actor list, region, actions and playerIndex are left as they are, and existing
	 * actors keep their state.
	 */
	void resetState(int savedPosition) {
		this.savedPosition = savedPosition * 1127906775;
		this.sequence = 0;
		this.baseSequence = 1774217671;
		this.timer = -915882585;
		this.mode = 0;
		this.moveMode = MoveMode.NORMAL;
		// With the buffer null, actors created afterwards skip appearance decoding until a new
		// block is set.
		this.appearanceBlock = null;
	}

	/**
	 * Sends each actor toward the region base, converted to its scene. The move becomes instant,
	 * not pathed, when all of these hold: the scene's owner id reads -1, the manager's index is
	 * the tracked player, the game is active, and the actor lies outside the fine-coordinate band
	 * 1536 to 11775. Throws once the list is non-empty if guard is at or below -1093026205.
	 */
	public static void refreshActorPaths(PlayerManager manager, MoveMode moveMode, int guard) {
		if (manager == null) {
			manager.updateDestinationsAlt(moveMode, guard);
			return;
		}

		try {
			for (int i = 0; i < manager.actors.size(); ++i) {
				while (guard <= -1093026205) {
					throw new IllegalStateException();
				}

                Player player = (Player) manager.actors.get(i);
                WorldView scene = player.getScene(1306926319);
                int sceneX = -560139499 * manager.region.baseX - 1409092661 * scene.baseX;
                int sceneY = manager.region.baseY * 119460563 - 267347979 * scene.baseY;
                MoveMode mode = moveMode;

				// 1536 and 11776 are 12 and 92 times 128. For example, fineX 1400 is below 1536,
				// so the actor is reset in place instead of moved.
				int lowerBound = 1536;
				int upperBound = 11776;

                if (-1 == scene.ownerId * 342219453 && (client.trackedPlayerIndex * 1573794335 == 1103289019 * manager.playerIndex && GameState.current == GameStates.active)) {
					if (player.fineX * 685317211 < lowerBound || player.fineY * 846066717 < lowerBound || 685317211 * player.fineX >= upperBound || 846066717 * player.fineY >= upperBound) {
						mode = MoveMode.INSTANT;
					}
				}


                // The plane is set before either kind of move so that both see the current level.
                player.plane = manager.region.level * 359995403;
                if (mode == MoveMode.INSTANT) {
					while (guard <= -1093026205) {
						throw new IllegalStateException();
					}

                    // An instant move resets the position outright. Otherwise moveTo is given the
                    // chosen mode.
                    ActorView.resetPosition(player, sceneX, sceneY, -1352581949);
                } else {
                    player.moveTo(scene, sceneX, sceneY, mode, 2131577351);
                }
            }
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ad(" + ')');
		}

	}

	/**
	 * Static form of the exact-move setup. Each actor receives start, end, cycles and direction in
	 * its own scene coordinates and is placed at the end point.
	 */
	public static void updateActorArea(PlayerManager manager, int startX, int startY, int endX, int endY, int startCycle, int endCycle, int direction) {
		if (manager == null) {
			manager.flushRegion(startX, startX, startX);
			return;
		}

		for (int i = 0; i < manager.actors.size(); ++i) {
            Player player = (Player) manager.actors.get(i);
            WorldView scene = player.getScene(1405494715);
            int sceneX = -560139499 * manager.region.baseX - 1409092661 * scene.baseX;
            int sceneY = 119460563 * manager.region.baseY - 267347979 * scene.baseY;

            player.exactMoveStartX = 1358744067 * (sceneX + startX);
            player.exactMoveStartY = 820033469 * (sceneY + startY);
            player.exactMoveEndX = -298436337 * (sceneX + endX);
            player.exactMoveEndY = -1038259 * (sceneY + endY);
            player.exactMoveStartCycle = -1815915785 * startCycle;
            player.exactMoveEndCycle = 1192921433 * endCycle;
            player.exactMoveDirection = 790550385 * direction;
            player.exactMoveStep = 0;

            Player.placeAt(player, 1663407599 * player.exactMoveEndX, player.exactMoveEndY * -1414573947, 955967324);
            player.plane = 359995403 * manager.region.level;
		}

	}


	/**
	 * Adds a timed effect to every actor, stamped with the current client cycle. The remaining
	 * arguments are passed through unchanged.
	 */
	void applyEffect(int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		for (int i = 0; i < this.actors.size(); ++i) {
			((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1902912060);
		}

	}

	/**
	 * Removes without posting a despawn event and without touching client.localPlayer.
	 */
	void removeActorSilently(Player actor) {
		this.actors.remove(actor);
	}



	/**
	 * Stores the timer and copies it into each actor. applyTimer is not called here, unlike
	 * setTimer.
	 */
	public static void setTimerStatic(PlayerManager manager, int timer) {
		if (manager == null) {
			manager.saveRegion();
			return;
		}

		manager.timer = timer * 915882585;

        for (int i = 0; i < manager.actors.size(); ++i) {
            ((ActorView) manager.actors.get(i)).timer = timer * -1974911905;
        }

	}


	/**
	 * Builds a Player from the shared state but does not add it to the list, so the caller must
	 * still add it. This variant calls applyTimer after copying the timer, as createActorB does.
	 * createActor, createActorAlt and createActorStaticB do not. A guard at or below -1802147143
	 * throws when an appearance buffer is set.
	 */
	public static Player createActorStatic(PlayerManager manager, int id, WorldView scene, int guard) {
		if (manager == null) {
			manager.createActorB(id, scene, id);
		}

		try {
			Player player = new Player(id);

            if (manager.appearanceBlock != null) {
				while (guard <= -1802147143) {
					throw new IllegalStateException();
				}

                player.decode(manager.appearanceBlock, (byte) -65);
            }

            player.sequence = -2118377545 * manager.sequence;
            player.timer = -1437209225 * manager.timer;
            player.applyTimer(-1);
            player.routeModes[0] = manager.moveMode;
            player.plane = 359995403 * manager.region.level;
            player.sceneId = 683286379 * scene.ownerId;
            // The new actor shares the manager's actions array rather than a copy. A later
            // setActions call replaces that reference, but only for actors in the list.
            player.actions = manager.actions;

            // Sets the starting position to the region base minus the scene base, the same offset
            // the movement methods use.
            ActorView.resetPosition(player, -560139499 * manager.region.baseX - scene.baseX * 1409092661, 119460563 * manager.region.baseY - 267347979 * scene.baseY, 420231224);

			return player;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.af(" + ')');
		}
	}

	/**
	 * Posts PlayerDespawned immediately, whereas onActorAdded posts PlayerSpawned deferred. It
	 * then clears the local player reference if this actor held it.
	 */
	public void postDespawn(Player player) {
		GameContext.clientInstance.getCallbacks().post(new PlayerDespawned(player));
		if (client.localPlayer == player) {
			client.localPlayer = null;
		}
	}

	/**
	 * Forwards the five culling values to RenderCore.draw with the shared
	 * GameContext.renderTarget.
	 */
	static void renderScene(int cullX, int cullY, int cullW, int cullH, int cullScale, byte unused) {
		try {
			RenderCore.draw(GameContext.renderTarget, cullX, cullY, cullW, cullH, cullScale, (byte) 44);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.kj(" + ')');
		}
	}

	void refreshPositionsAlt(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Renderer.applyTarget((Player) this.actors.get(i), x, y, 1658569677);
        }

	}

	/**
	 * Creates an unlisted Player from the shared appearance, sequence, timer, move mode, plane,
	 * scene id and actions. It then positions the Player at the region base converted to the
	 * scene.
	 */
	Player createActor(int id, WorldView scene) {
		Player player = new Player(id);
		if (this.appearanceBlock != null) {
			player.decode(this.appearanceBlock, (byte) 41);
		}

		player.sequence = -2118377545 * this.sequence;
		player.timer = -1437209225 * this.timer;
		player.routeModes[0] = this.moveMode;
		player.plane = 359995403 * this.region.level;
		player.sceneId = 683286379 * scene.ownerId;
		player.actions = this.actions;

		ActorView.resetPosition(player, -560139499 * this.region.baseX - scene.baseX * 1409092661, 119460563 * this.region.baseY - 267347979 * scene.baseY, -1078295057);
		return player;
	}

	/**
	 * Forwards an update to every actor, like applyUpdateStatic. A guard at or above 2144037672
	 * throws once the list is non-empty.
	 */
	public static void applyUpdateStaticB(PlayerManager manager, int id, int value, int targetId, int targetType, int guard) {
		if (manager == null) {
			manager.applyUpdateE(id, id, id, id, id);
		}

		try {
			for (int i = 0; i < manager.actors.size(); ++i) {
				while (guard >= 2144037672) {
					throw new IllegalStateException();
				}

                ActorView.applyUpdate((ActorView) manager.actors.get(i), id, value, targetId, targetType, 946792446);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.al(" + ')');
		}
	}

	/**
	 * playerIndex is first set to a constant and then overwritten by the scaled argument, so only
	 * the argument's value remains. The action slots are filled with empty strings so that none of
	 * the three is null.
	 */
	PlayerManager(int playerIndex) {
		this.savedPosition = 0;
		this.region = new SceneRegion();
		this.actions = new String[3];
		this.playerIndex = -831937139;
		this.sequence = 0;
		this.baseSequence = 1774217671;
		this.timer = -915882585;
		this.playerIndex = playerIndex * 831937139;
		for (int i = 0; i < 3; ++i) {
            this.actions[i] = "";
        }

	}

	/**
	 * Equivalent to isRegionUnsetC, isPendingReset and isRegionUnsetStatic: each tests whether
	 * savedPosition reads back as -1.
	 */
	boolean isRegionUnsetB() {
		return -1 == -1485912601 * this.savedPosition;
	}

	boolean isRegionUnsetC() {
		return -1 == this.savedPosition * -1485912601;
	}

	boolean isPendingReset() {
		return -1 == -1485912601 * this.savedPosition;
	}

	/**
	 * Drops the appearance buffer and the actors but, unlike clearActors, leaves
	 * client.localPlayer set. No events are posted.
	 */
	void clearAll() {
		this.appearanceBlock = null;
		this.actors.clear();
	}

	/**
	 * Captures the current region into savedPosition so that a later flush can restore it.
	 */
	void saveRegion() {
		this.savedPosition = 1127906775 * this.region.pack(104681114);
	}

	/**
	 * Restores the region from savedPosition at offset x, y, then overwrites savedPosition with
	 * the same constant that flushRegion writes.
	 */
	void flushRegionAlt(int x, int y) {
		SceneRegion.restore(this.region, -1485912601 * this.savedPosition, x, y, 1274641497);
		this.savedPosition = -1127906775;
	}

	/**
	 * Changes only the region level. Actors pick it up on their next move or creation.
	 */
	void setPlaneB(int plane) {
		this.region.level = plane * -1522967891;
	}

	/**
	 * Gives each actor a tint active from startCycle to endCycle and applies the hue, saturation,
	 * luminance and opacity to its tint object.
	 */
	public static void setTintStatic(PlayerManager manager, int startCycle, int endCycle, byte hue, byte saturation, byte luminance, byte opacity, short guard) {
		if (manager == null) {
			manager.setTintC(startCycle, startCycle, hue, hue, hue, hue, guard);
			return;
		}

		try {
			for (int i = 0; i < manager.actors.size(); ++i) {
                Player player = (Player) manager.actors.get(i);
                player.tintStartCycle = startCycle * 1133825687;
                player.tintEndCycle = endCycle * 432544395;
                Tint.apply(player.tint, hue, saturation, luminance, opacity);
            }
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.am(" + ')');
		}

	}



	/**
	 * Creates an unlisted Player from the shared state, without calling applyTimer.
	 */
	public static Player createActorStaticB(PlayerManager manager, int id, WorldView scene) {
		if (manager == null) {
			manager.setPlaneB(id);
		}

		Player player = new Player(id);
		if (manager.appearanceBlock != null) {
			player.decode(manager.appearanceBlock, (byte) 51);
		}

		player.sequence = -2118377545 * manager.sequence;
		player.timer = -1437209225 * manager.timer;
		player.routeModes[0] = manager.moveMode;
		player.plane = 359995403 * manager.region.level;
		player.sceneId = 683286379 * scene.ownerId;
		player.actions = manager.actions;

		ActorView.resetPosition(player, -560139499 * manager.region.baseX - scene.baseX * 1409092661, 119460563 * manager.region.baseY - 267347979 * scene.baseY, -806780580);
		return player;
	}



	/**
	 * Adds the same timed effect to every actor at the current client cycle.
	 */
	void applyEffectAlt(int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		for (int i = 0; i < this.actors.size(); ++i) {
            ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1789650756);
        }

	}




	/**
	 * onActorAdded runs before the actor enters the list, so the local player is set and the spawn
	 * is queued first. The list allows duplicates, so adding the same actor twice lists it twice.
	 */
	void addActor(Player actor, int unused) {
		onActorAdded(actor);
		try {
			this.actors.add(actor);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ag(" + ')');
		}
	}



	/**
	 * Stores the buffer and decodes it into every current actor, with no guard check.
	 */
	void setAppearanceBlockAlt(Buffer buf) {
		this.appearanceBlock = buf;

        for (int i = 0; i < this.actors.size(); ++i) {
            ((Player) this.actors.get(i)).decode(this.appearanceBlock, (byte) 37);
        }

	}



	/**
	 * Applies Renderer.applyTarget at x, y to every actor.
	 */
	void refreshPositionsB(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Renderer.applyTarget((Player) this.actors.get(i), x, y, 1658569677);
        }

	}

	/**
	 * Stores a copy of the actions and gives each actor its own copy.
	 */
	void setActionsAlt(String[] newActions) {
		this.actions = Arrays.copyOf(newActions, newActions.length);

        for (int i = 0; i < this.actors.size(); ++i) {
            ((Player) this.actors.get(i)).actions = Arrays.copyOf(newActions, newActions.length);
        }

	}

	/**
	 * Moves actors toward the region base with the same rule as refreshActorPaths: the owner id
	 * reads -1, the manager is the tracked player, the game is active, and the actor is outside
	 * the 1536 to 11775 band; when all hold, the move is instant. No guard argument is taken here.
	 */
	void updateDestinations(MoveMode moveMode) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Player player = (Player) this.actors.get(i);
            WorldView scene = player.getScene(1581548291);
            int sceneX = -560139499 * this.region.baseX - 1409092661 * scene.baseX;
            int sceneY = this.region.baseY * 119460563 - 267347979 * scene.baseY;
            MoveMode mode = moveMode;

			if (-1 == scene.ownerId * 342219453 && (client.trackedPlayerIndex * 1573794335 == 1103289019 * this.playerIndex && GameState.current == GameStates.active)) {
				if (player.fineX * 685317211 < 1536 || player.fineY * 846066717 < 1536 || 685317211 * player.fineX >= 11776 || 846066717 * player.fineY >= 11776) {
					mode = MoveMode.INSTANT;
				}
			}

            player.plane = this.region.level * 359995403;
            if (mode == MoveMode.INSTANT) {
                ActorView.resetPosition(player, sceneX, sceneY, -547062296);
            } else {
                player.moveTo(scene, sceneX, sceneY, mode, 984209737);
            }
        }

	}

	/**
	 * Sets the tint window and tint values on every actor.
	 */
	void setTintAlt(int startCycle, int endCycle, byte hue, byte saturation, byte luminance, byte opacity) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Player player = (Player) this.actors.get(i);
            player.tintStartCycle = startCycle * 1133825687;
            player.tintEndCycle = endCycle * 432544395;
            Tint.apply(player.tint, hue, saturation, luminance, opacity);
        }

	}

	/**
	 * Applies Renderer.applyTarget at x, y to every actor.
	 */
	void refreshPositionsC(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Renderer.applyTarget((Player) this.actors.get(i), x, y, 1658569677);
        }

	}

	/**
	 * Builds an unlisted Player from the shared state, without calling applyTimer.
	 */
	Player createActorAlt(int id, WorldView scene) {
		Player player = new Player(id);
		if (this.appearanceBlock != null) {
			player.decode(this.appearanceBlock, (byte) -34);
		}

		player.sequence = -2118377545 * this.sequence;
		player.timer = -1437209225 * this.timer;
		player.routeModes[0] = this.moveMode;
		player.plane = 359995403 * this.region.level;
		player.sceneId = 683286379 * scene.ownerId;
		player.actions = this.actions;

		ActorView.resetPosition(player, -560139499 * this.region.baseX - scene.baseX * 1409092661, 119460563 * this.region.baseY - 267347979 * scene.baseY, -885319993);
		return player;
	}

	/**
	 * A leading '~' is stripped and forces a chat line even when the manager is not the local
	 * player. For example, "~hi" shows "hi" and posts it. An empty string throws at charAt(0).
	 * Unlike setTextActors, refreshOverheadText is not called.
	 */
	void setTextAll(String text) {
		int prefixed = text.charAt(0) == '~' ? 1 : 0;
		if (prefixed != 0) {
			text = text.substring(1);
		}

		TextKey senderName = null;

        for (int i = 0; i < this.actors.size(); ++i) {
            Player player = (Player) this.actors.get(i);
            player.overheadTextAutoChat = false;
            player.overheadTextColor = 0;
            player.overheadTextEffect = 0;
            player.overheadTextCycle = -307993674;
            player.overheadText = text;
            // The sender is the last actor's name key. If that key is null, no chat line is
            // posted, even when earlier actors had names.
            senderName = player.nameKey;
        }

		if (null == senderName) {
			return;
		}

		// Without the prefix, a chat line is posted only when this manager's index matches the
		// local player index.
		if (prefixed != 0 || 1103289019 * this.playerIndex == 695919107 * client.localPlayerIndex) {
			ChatManager.addMessage(2, senderName.getTextChecked(1291704747), text, -186822531);
		}

	}

	/**
	 * Adds the same timed effect to every actor at the current client cycle.
	 */
	void applyEffectB(int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		for (int i = 0; i < this.actors.size(); ++i) {
            ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1655447502);
        }

	}

	/**
	 * Static form of saveRegion, packing the live region into savedPosition.
	 */
	public static void syncRegion(PlayerManager manager) {
		manager.savedPosition = 1127906775 * manager.region.pack(659668543);
	}

	/**
	 * Adds the same timed effect to every actor at the current client cycle.
	 */
	void applyEffectC(int effectType, int effectValue, int offsetX, int offsetY, int duration) {

        for (int i = 0; i < this.actors.size(); ++i) ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY,
                client.cycle * -1149647067, duration, -1530128557);

	}

	/**
	 * Removes the actor with no event and no local-player update.
	 */
	void removeActorAlt(Player actor) {
		this.actors.remove(actor);
	}

	/**
	 * Passes the effect to every actor's setEffect. A guard of 2 or less throws once the list is
	 * non-empty.
	 */
	public static void setEffectStatic(PlayerManager manager, int effect, byte guard) {
		if (manager == null) {
			manager.setPlaneAlt(effect, guard);
		}

		try {
			for (int i = 0; i < manager.actors.size(); ++i) {
				while (guard <= 2) {
					throw new IllegalStateException();
				}

                ((ActorView) manager.actors.get(i)).setEffect(effect, -1891911482);
            }
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ao(" + ')');
		}

	}

	/**
	 * Adds the same timed effect to every actor at the current client cycle.
	 */
	void applyEffectD(int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		for (int i = 0; i < this.actors.size(); ++i) {
            ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1986212408);
        }

	}

	/**
	 * Makes the player the client's local player when its id matches the local player index.
	 * PlayerSpawned is posted deferred, not immediately.
	 */
	public void onActorAdded(Player player) {
		if (player.getId() == client.localPlayerIndex * 695919107) {
			client.localPlayer = player;
		}
		GameContext.clientInstance.getCallbacks().postDeferred(new PlayerSpawned(player));
	}



	/**
	 * Stores a copy of the actions and gives each actor a further copy.
	 */
	public static void setActionsStatic(PlayerManager manager, String[] newActions) {
		if (manager == null) {
			manager.setActionsC(newActions);
			return;
		}

        manager.actions = Arrays.copyOf(newActions, newActions.length);

        for (int i = 0; i < manager.actors.size(); ++i) {
            ((Player) manager.actors.get(i)).actions = Arrays.copyOf(newActions, newActions.length);
        }

	}



	/**
	 * Stores the buffer and decodes it into every current actor.
	 */
	void setAppearanceBlockB(Buffer buf) {
		this.appearanceBlock = buf;

        for (int i = 0; i < this.actors.size(); ++i) {
            ((Player) this.actors.get(i)).decode(this.appearanceBlock, (byte) 62);
        }

	}

	/**
	 * Applies one timed update to every actor, stamped with the current client cycle.
	 */
	void applyTimedUpdateB(int id, int first, int second, int third, int fourth) {

        for (int i = 0; i < this.actors.size(); ++i) {
            ActorView.applyTimedUpdate((ActorView) this.actors.get(i), id, -1149647067 * client.cycle, first, second, third, fourth, 326606899);
        }

	}

	/**
	 * Forwards the update to every actor through ActorView.applyUpdate.
	 */
	void applyUpdateC(int id, int value, int targetId, int targetType) {

        for (int i = 0; i < this.actors.size(); ++i) {
            ActorView.applyUpdate((ActorView) this.actors.get(i), id, value, targetId, targetType, 1537196420);
        }

	}

	/**
	 * Applies the render target to every actor. Throws if guard equals 1785020173 while actors
	 * exist.
	 */
	void refreshPositionsD(int x, int y, int guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				while (guard == 1785020173) {
					throw new IllegalStateException();
				}

                Renderer.applyTarget((Player) this.actors.get(i), x, y, 1658569677);
            }


		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.as(" + ')');
		}
	}

	/**
	 * Exact-move setup for every actor, converted into each actor's scene and ending with the
	 * actor placed at the end point.
	 */
	void updateActorStateB(int startX, int startY, int endX, int endY, int startCycle, int endCycle, int direction) {
        for (int i = 0; i < this.actors.size(); ++i) {
            Player player = (Player) this.actors.get(i);
            WorldView scene = player.getScene(1940809575);
            int sceneX = -560139499 * this.region.baseX - 1409092661 * scene.baseX;
            int sceneY = 119460563 * this.region.baseY - 267347979 * scene.baseY;

            player.exactMoveStartX = 1358744067 * (sceneX + startX);
            player.exactMoveStartY = 820033469 * (sceneY + startY);
            player.exactMoveEndX = -298436337 * (sceneX + endX);
            player.exactMoveEndY = -1038259 * (sceneY + endY);
            player.exactMoveStartCycle = -1815915785 * startCycle;
            player.exactMoveEndCycle = 1192921433 * endCycle;
            player.exactMoveDirection = 790550385 * direction;
            player.exactMoveStep = 0;
            Player.placeAt(player, 1663407599 * player.exactMoveEndX, player.exactMoveEndY * -1414573947, -1364841375);
            player.plane = 359995403 * this.region.level;
        }

	}

	/**
	 * Stores the base sequence and gives it to each actor. Only actors whose sequenceDelay reads 0
	 * switch to it and restart it.
	 */
	public static void setBaseSequenceStatic(PlayerManager manager, int sequence) {
		if (manager == null) {
			manager.isRegionUnsetB();
		}

		manager.baseSequence = sequence * -1774217671;

        for (int i = 0; i < manager.actors.size(); ++i) {
            Player player = (Player) manager.actors.get(i);
            player.baseSequence = 2079841591 * manager.baseSequence;
            if (683716923 * player.sequenceDelay == 0) {
                player.sequence = 37877755 * manager.baseSequence;
                ActorView.restartSequence(player, -1766407291);
            }
        }
	}

	/**
	 * Sets the same fields as resetState, with the exception wrapper around them.
	 */
	void resetStateAlt(int savedPosition, byte unused) {
		try {
			this.savedPosition = savedPosition * 1127906775;
			this.sequence = 0;
			this.baseSequence = 1774217671;
			this.timer = -915882585;
			this.mode = 0;
			this.moveMode = MoveMode.NORMAL;
			this.appearanceBlock = null;

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.at(" + ')');
		}

	}

	/**
	 * Stores a copy of the actions and gives each actor its own copy.
	 */
	void setActionsB(String[] newActions) {
		this.actions = Arrays.copyOf(newActions, newActions.length);

        for (int i = 0; i < this.actors.size(); ++i) {
            ((Player) this.actors.get(i)).actions = Arrays.copyOf(newActions, newActions.length);
        }

	}

	/**
	 * Sets the tint window and tint values on every actor.
	 */
	void setTintB(int startCycle, int endCycle, byte hue, byte saturation, byte luminance, byte opacity) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Player player = (Player) this.actors.get(i);
            player.tintStartCycle = startCycle * 1133825687;
            player.tintEndCycle = endCycle * 432544395;
            Tint.apply(player.tint, hue, saturation, luminance, opacity);
        }

	}

	/**
	 * Adds the same timed effect to every actor at the current client cycle.
	 */
	void applyEffectE(int effectType, int effectValue, int offsetX, int offsetY, int duration, byte unused) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
                ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration,
                        -1765880753);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.au(" + ')');
		}
	}




	/**
	 * Forwards the update to every actor through ActorView.applyUpdate.
	 */
	public static void applyUpdateStaticC(PlayerManager manager, int id, int value, int targetId, int targetType) {
		if (manager == null) {
			manager.clearAll();
		}

        for (int i = 0; i < manager.actors.size(); ++i) {
            ActorView.applyUpdate((ActorView) manager.actors.get(i), id, value, targetId, targetType, 1199173278);
        }

	}

	/**
	 * Applies one timed update to every actor, stamped with the current client cycle.
	 */
	void applyTimedUpdateD(int id, int first, int second, int third, int fourth) {

        for (int i = 0; i < this.actors.size(); ++i) {
            ActorView.applyTimedUpdate((ActorView) this.actors.get(i), id, -1149647067 * client.cycle, first, second, third, fourth, 401328877);
        }

	}


	/**
	 * Adds the same timed effect to every actor at the current client cycle.
	 */
	public static void applyEffectStatic(PlayerManager manager, int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		if (manager == null) {
			manager.clearLocalPlayer();
			return;
		}

        for (int i = 0; i < manager.actors.size(); ++i) {
            ((ActorView) manager.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1854288997);
        }

	}



	/**
	 * Packs the live region into savedPosition, with the exception wrapper.
	 */
	void syncRegionAlt(int unused) {
		try {
            this.savedPosition = 1127906775 * this.region.pack(1427015003);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.aq(" + ')');
		}
	}

	/**
	 * Changes only the region level, with the exception wrapper.
	 */
	void setPlaneAlt(int plane, byte unused) {
		try {
            this.region.level = plane * -1522967891;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ap(" + ')');
		}
	}

	/**
	 * Returns whether savedPosition reads back as -1. A null manager throws.
	 */
	public static boolean isRegionUnsetStatic(PlayerManager manager) {
		return -1 == -1485912601 * manager.savedPosition;
	}

    /**
     * Adds one scene player, looked up by node key, to the scene graph for drawing. It skips
     * players that are missing, not ready, hidden or off the 104 by 104 tile grid. A guard at or
     * above -1351759807 throws as soon as a ready player is found.
     */
    static void processActor(WorldView scene, int nodeKey, boolean animUpdate, int guard) {
		try {
			Player player = (Player) scene.players.lookup(nodeKey);
			if (player != null && player.isReady(2136021980)) {
				while (guard >= -1351759807) {
					throw new IllegalStateException();
				}

				if (!player.hidden) {
					while (guard >= -1351759807) {
						throw new IllegalStateException();
					}

					int plane = player.plane * 1769464207;
					player.lowDetail = false;
					// The low-detail flag is considered only on animation updates, when the entity
					// count passes 200, or passes 50 in low-detail mode. It is set only when the
					// player is playing its idle sequence.
					if ((client.lowDetailMode && 1188562551 * client.renderStats.entityCount > 50
							|| client.renderStats.entityCount * 1188562551 > 200) && animUpdate) {
						while (guard >= -1351759807) {
							throw new IllegalStateException();
						}

						if (player.getCurrentSequence(1621450479) == 1613531013 * player.idleSequence) {
							player.lowDetail = true;
						}
					}

					// Fine coordinates are shifted right by 7 to get tile coordinates. For
					// example, fineX 13400 gives tile 104, which is outside 0 to 103, so the
					// player is not drawn.
					int tileX = player.fineX * 685317211 >> 7;
					int tileY = player.fineY * 846066717 >> 7;
					tileBounds: {
						if (0 <= tileX) {
							while (guard >= -1351759807) {
								throw new IllegalStateException();
							}

							if (tileX < 104) {
								while (guard >= -1351759807) {
									throw new IllegalStateException();
								}

								if (0 <= tileY && tileY < 104) {
									break tileBounds;
								}

								return;
							}
						}

						return;
					}

					// The tag that identifies this player to the scene graph is built from the
					// player index and the scene owner id.
					long tag = ObjectKeys.calculateTag(0, 0, 0, 0, false, -1302149883 * player.index, 342219453 * scene.ownerId, (byte) 117);
					if (null != player.transformModel) {
						while (guard >= -1351759807) {
							throw new IllegalStateException();
						}

						// While the current cycle is inside the transform window, the player is
						// drawn with explicit bounds and returns early, skipping the one-per-tile
						// check below. lowDetail is cleared for that case.
						if (-1149647067 * client.cycle >= player.transformStartCycle * -523625911 && client.cycle * -1149647067 < player.transformEndCycle * 1423219917) {
							while (guard >= -1351759807) {
								throw new IllegalStateException();
							}

							player.lowDetail = false;
							player.drawHeight = 1098440129 * PathFinder.getTileHeight(scene, 685317211 * player.fineX, player.fineY * 846066717, plane, player.getDrawLevel(-1173982593), (byte) 34);
							player.drawHeight -= 1098440129 * ActorView.getHeightOffset(player, 2053336085);
							player.lastDrawCycle = 591336467 * client.cycle;
							scene.graph.addBoundedEntity(plane, player.fineX * 685317211, player.fineY * 846066717, 83898945 * player.drawHeight, 60, player, player.boundingSize * 2081229199, tag, -707485969 * player.boundsMinX, 377092555 * player.boundsMinY, 439374287 * player.boundsMaxX, player.boundsMaxY * -899307141);
							return;
						}
					}

					// A player centred on its tile, with both fine offsets 64, is drawn only if no
					// other centred player took that tile in this draw cycle. For example, fineX
					// 6464 gives offset 64 on tile 50, and a second such player there is skipped.
					if (64 == (player.fineX * 685317211 & 127)) {
						while (guard >= -1351759807) {
							throw new IllegalStateException();
						}

						if ((player.fineY * 846066717 & 127) == 64) {
							while (guard >= -1351759807) {
								throw new IllegalStateException();
							}

							if (-1150390511 * client.drawCycle == scene.tileDrawCycles[tileX][tileY]) {
								while (guard >= -1351759807) {
									throw new IllegalStateException();
								}

								return;
							}

                            scene.tileDrawCycles[tileX][tileY] = -1150390511 * client.drawCycle;
                        }
                    }

                    // The draw height is the tile height at the player's fine position, less the
                    // player's height offset.
                    player.drawHeight = 1098440129 * PathFinder.getTileHeight(scene, player.fineX * 685317211, player.fineY * 846066717, plane, player.getDrawLevel(-1173982593), (byte) -43);
                    player.drawHeight -= 1098440129 * ActorView.getHeightOffset(player, -1495624226);
                    player.lastDrawCycle = 591336467 * client.cycle;
                    scene.graph.addEntity(plane, 685317211 * player.fineX, player.fineY * 846066717, 83898945 * player.drawHeight, 60, player, player.boundingSize * 2081229199, tag, player.drawnOver);
                }
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.jq(" + ')');
		}
	}

	/**
	 * Instance form of isRegionUnset: true when savedPosition reads back as -1. A guard of
	 * -212682911 throws in that case.
	 */
	boolean hasNoRegion(int guard) {
		try {
			boolean unset;
			if (-1485912601 * this.savedPosition == -1) {
				if (guard == -212682911) {
					throw new IllegalStateException();
				}

				unset = true;
			} else {
				unset = false;
			}
			return unset;

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ae(" + ')');
		}
	}
	/**
	 * Sets the tint window and tint values on every actor, with the exception wrapper.
	 */
	void setTintC(int startCycle, int endCycle, byte hue, byte saturation, byte luminance, byte opacity, short guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				Player player = (Player) this.actors.get(i);
				player.tintStartCycle = startCycle * 1133825687;
				player.tintEndCycle = endCycle * 432544395;
				Tint.apply(player.tint, hue, saturation, luminance, opacity);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.am(" + ')');
		}
	}

	/**
	 * Applies Renderer.applyTarget at x, y to every actor.
	 */
	public static void refreshPositionsStatic(PlayerManager manager, int x, int y) {
		if (manager == null) {
			manager.isPendingReset();
		}

        for (int i = 0; i < manager.actors.size(); ++i) {
            Renderer.applyTarget((Player) manager.actors.get(i), x, y, 1658569677);
        }

	}

	/**
	 * Like setTextAll, but each actor also calls refreshOverheadText after taking the text. A
	 * guard of 1 or less makes a non-empty list return at the loop. An empty list then throws at
	 * the missing-sender check.
	 */
	void setTextActors(String text, byte guard) {
		try {
            int prefixed = text.charAt(0) == '~' ? 1 : 0;
            if (prefixed != 0) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}

                text = text.substring(1);
            }

            TextKey senderKey = null;

            for (int i = 0; i < this.actors.size(); ++i) {
				while (guard <= 1) {
					return;
				}

                Player player = (Player) this.actors.get(i);
                player.overheadTextAutoChat = false;
                player.overheadTextColor = 0;
                player.overheadTextEffect = 0;
                player.overheadTextCycle = -307993674;
                player.overheadText = text;
                player.refreshOverheadText(-1);
                // The last actor's name key becomes the chat sender, so a null key there
                // suppresses the chat line.
                senderKey = player.nameKey;
            }

            if (null == senderKey) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}

                return;
            }

            // Posts the chat line when the text had the '~' prefix or the manager is the local
            // player.
            if (prefixed != 0 || 1103289019 * this.playerIndex == 695919107 * client.localPlayerIndex) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}

                ChatManager.addMessage(2, senderKey.getTextChecked(1291704747), text, -186822531);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.az(" + ')');
		}
	}


	/**
	 * Repeats setTextActors with the same outcomes, written with the inverted test: an unprefixed
	 * message returns early unless the manager is the local player.
	 */
	public static void setTextActorsStatic(PlayerManager manager, String text, byte guard) {
		if (manager == null) {
			manager.setTextActors(text, guard);
			return;
		}

		try {
			int prefixed = text.charAt(0) == '~' ? 1 : 0;

			if (prefixed != 0) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}

				text = text.substring(1);
            }

			TextKey senderKey = null;

			for (int i = 0; i < manager.actors.size(); ++i) {
				while (guard <= 1) {
					return;
				}

				Player player = (Player) manager.actors.get(i);
				player.overheadTextAutoChat = false;
				player.overheadTextColor = 0;
				player.overheadTextEffect = 0;
				player.overheadTextCycle = -307993674;
				player.overheadText = text;
				player.refreshOverheadText(-1);
				senderKey = player.nameKey;
			}

			if (null == senderKey) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}
				return;
			}


			// An unprefixed message is posted only when this manager's index matches the local
			// player index.
			if (prefixed == 0) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}

				if (1103289019 * manager.playerIndex != 695919107 * client.localPlayerIndex) {
					return;
				}
			}


			ChatManager.addMessage(2, senderKey.getTextChecked(1291704747), text, -186822531);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.az(" + ')');
		}
	}

	/**
	 * Follows the same rule as refreshActorPaths, with the four bound tests written as nested
	 * branches. Each failing bound sets INSTANT, and passing all four keeps the given mode.
	 */
	void updateDestinationsAlt(MoveMode moveMode, int guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				while (guard <= -1093026205) {
					throw new IllegalStateException();
				}

                Player player = (Player) this.actors.get(i);
                WorldView scene = player.getScene(1306926319);
                int sceneX = -560139499 * this.region.baseX - 1409092661 * scene.baseX;
                int sceneY = this.region.baseY * 119460563 - 267347979 * scene.baseY;
                MoveMode mode = moveMode;

				int lowerBound = 1536;
				int upperBound = 11776;

				if (-1 == scene.ownerId * 342219453 && client.trackedPlayerIndex * 1573794335 == 1103289019 * this.playerIndex) {
					while (guard <= -1093026205) {
						throw new IllegalStateException();
					}

					if (GameState.current == GameStates.active) {
						while (guard <= -1093026205) {
							throw new IllegalStateException();
						}

						if (player.fineX * 685317211 >= lowerBound) {
							while (guard <= -1093026205) {
								return;
							}

							if (846066717 * player.fineY >= lowerBound) {
								while (guard <= -1093026205) {
									throw new IllegalStateException();
								}

								if (685317211 * player.fineX < upperBound) {
									while (guard <= -1093026205) {
										throw new IllegalStateException();
									}

									if (player.fineY * 846066717 >= upperBound) {
										while (guard <= -1093026205) {
											throw new IllegalStateException();
										}

										mode = MoveMode.INSTANT;
									}
								} else {
									mode = MoveMode.INSTANT;
								}
							} else {
								mode = MoveMode.INSTANT;
							}
						} else {
							mode = MoveMode.INSTANT;
						}
					}
				}

					player.plane = this.region.level * 359995403;
					if (mode == MoveMode.INSTANT) {
						while (guard <= -1093026205) {
							throw new IllegalStateException();
						}

						ActorView.resetPosition(player, sceneX, sceneY, -1352581949);
					} else {
						player.moveTo(scene, sceneX, sceneY, mode, 2131577351);
					}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ad(" + ')');
		}

	}

	/**
	 * Forwards the update to every actor. A guard at or above 2144037672 throws once the list is
	 * non-empty.
	 */
	void applyUpdateE(int id, int value, int targetId, int targetType, int guard) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				while (guard >= 2144037672) {
					throw new IllegalStateException();
				}

				ActorView.applyUpdate((ActorView) this.actors.get(i), id, value, targetId, targetType, 946792446);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.al(" + ')');
		}

	}

	/**
	 * Appends the actor with no spawn event and no local-player update, unlike addActor.
	 */
	void addActorAlt(Player actor) {
		this.actors.add(actor);
	}


	/**
	 * Stores a copy of the actions and gives each actor its own copy.
	 */
	void setActionsC(String[] newActions) {
		this.actions = Arrays.copyOf(newActions, newActions.length);

		for (int i = 0; i < this.actors.size(); ++i) {
			((Player) this.actors.get(i)).actions = Arrays.copyOf(newActions, newActions.length);
		}

	}

	/**
	 * Builds an unlisted Player from the shared state and calls applyTimer, matching
	 * createActorStatic. A guard at or below -1802147143 throws when an appearance buffer is set.
	 */
	Player createActorB(int id, WorldView scene, int guard) {
		try {
			Player player = new Player(id);
			if (this.appearanceBlock != null) {
				while (guard <= -1802147143) {
					throw new IllegalStateException();
				}

				player.decode(this.appearanceBlock, (byte) -65);
			}

			player.sequence = -2118377545 * this.sequence;
			player.timer = -1437209225 * this.timer;
			player.applyTimer(-1);
			player.routeModes[0] = this.moveMode;
			player.plane = 359995403 * this.region.level;
			player.sceneId = 683286379 * scene.ownerId;
			player.actions = this.actions;

			ActorView.resetPosition(player, -560139499 * this.region.baseX - scene.baseX * 1409092661, 119460563 * this.region.baseY - 267347979 * scene.baseY, 420231224);
			return player;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.af(" + ')');
		}
	}

}
