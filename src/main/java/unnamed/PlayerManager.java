package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import net.runelite.api.events.PlayerDespawned;
import net.runelite.api.events.PlayerSpawned;

public class PlayerManager {
	int regionIndex;
	final ArrayList actors = new ArrayList(1);
	byte mode;
	SceneRegion region;
	int baseTick;
	Buffer source;
	String[] actions;
	int worldId;
	int tickOffset;
	int clock;
	MoveMode defaultRoute;
	static final int MAX_ACTORS = 2;

	public static final int DEFAULT_X = 105;
	public static final int DEFAULT_Y = 33;

	void clearActors(byte tag) {
		clearLocalPlayer();
		try {
			this.source = null;
			this.actors.clear();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ab(" + ')');
		}
	}

	public static void updateEntries(PlayerManager actor, int playerId, int health, int targetId, int targetType) {
		if (actor == null) {
			actor.fetchRegion();
			return;
		}

		for (int i = 0; i < actor.actors.size(); ++i) {
			ActorView.applyUpdate((ActorView) actor.actors.get(i), playerId, health, targetId, targetType, 1259611432);
		}
	}

	void refreshPositions(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
			Renderer.applyTarget((Player) this.actors.get(i), x, y, 1658569677);
		}

	}

	void syncRegionIndex() {
		this.regionIndex = 1127906775 * this.region.nextIndex(504578594);
	}



	void removeActor(Player actor, int idx) {
		postDespawn(actor);
		try {
			this.actors.remove(actor);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.aj(" + ')');
		}
	}

	void clearActorList(int idx) {
		try {
			this.actors.clear();
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ah(" + ')');
		}
	}

	void updateActorPositions(int playerId, int targetX, int targetY, int combatLevel, int orientation, int endCycle, int skullIcon) {
		for (int i = 0; i < this.actors.size(); i++) {
			Player a = (Player) this.actors.get(i);
			WorldView s = a.getScene(2043596252);

			int sceneX = -560139499 * this.region.baseX - 1409092661 * s.baseX;
			int sceneY = 119460563 * this.region.baseY - 267347979 * s.baseY;

			a.exactMoveStartX = 1358744067 * (sceneX + playerId);
			a.exactMoveStartY = 820033469 * (sceneY + targetX);

			a.exactMoveEndX = -298436337 * (sceneX + targetY);
			a.exactMoveEndY = -1038259 * (sceneY + combatLevel);

			a.exactMoveStartCycle = -1815915785 * orientation;
			a.exactMoveEndCycle = 1192921433 * endCycle;

			a.exactMoveDirection = 790550385 * skullIcon;
			a.exactMoveStep = 0;

			Player.placeAt(a, 1663407599 * a.exactMoveEndX, a.exactMoveEndY * -1414573947, 1327705666);
			a.plane = 359995403 * this.region.level;
		}
	}

	void flushRegion(int regionMinX, int regionMinY, int regionMaxX) {
		try {
			SceneRegion.release(this.region, -1485912601 * this.regionIndex, regionMinX, regionMinY, 430670964);
			this.regionIndex = -1127906775;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ac(" + ')');
		}
	}

	int getWorldId(int idx) {
		try {
			return -1767433947 * this.region.level;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.aa(" + ')');
		}
	}

	public static void flushRegionStatic(PlayerManager manager, int x, int y) {
		SceneRegion.release(manager.region, -1485912601 * manager.regionIndex, x, y, 1315558532);
		manager.regionIndex = -1127906775;
	}

	void setWorldId(int worldId, byte tag) {
		try {
			this.region.level = worldId * -1522967891;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ap(" + ')');
		}
	}

	void broadcastMessage(int messageType, MessageOptions options, boolean isModIcon, String text, byte[] colorCodes) {
		boolean sent = false;

		String senderName = null;

		for (int i = 0; i < this.actors.size(); i++) {
			Player a = (Player) this.actors.get(i);
			if (null != a.nameKey && a.appearance != null) {
				boolean ignored = false;

				if (options.filterable && FriendList.manager.isIgnored(a.nameKey, -1307805896)) {
					ignored = true;
				}
				if (!ignored && (0 == -1410398771 * client.publicChatMode && !a.hidden)) {
					sent = true;
					senderName = a.nameKey.getTextChecked(1291704747);
					a.overheadText = text.trim();
					a.overheadTextColor = (messageType >> 8) * -1885340833;
					a.overheadTextEffect = (messageType & 255) * 1883032761;
					a.overheadTextCycle = -307993674;

					// Up to 8 color codes are mapped through the color table; an invalid code drops them all
					int[] colors;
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
					a.overheadTextColors = colors;

					a.overheadTextAutoChat = isModIcon;
					a.overheadTextFiltered = a != client.localPlayer
							&& (options.filterable && (!client.chatFilter.isEmpty() && text.toLowerCase().indexOf(client.chatFilter) == -1));
				}
			}
		}

		if (sent && null != senderName) {
			int messageCategory;

			if (options.privileged) {
				messageCategory = isModIcon ? 91 : 1;
			} else {
				messageCategory = isModIcon ? 90 : 2;
			}

			if (-1 != options.iconId * 546678113) {
				ChatManager.addMessage(messageCategory, TextFormatter.iconTag(546678113 * options.iconId, -2039125138) + senderName, text, -186822531);
			} else {
				ChatManager.addMessage(messageCategory, senderName, text, -186822531);
			}

		}
	}

	void setSource(Buffer buf, int idx) {
		try {
			this.source = buf;

			for (int i = 0; i < this.actors.size(); ++i) {
				while (idx == 1873936139) {
					throw new IllegalStateException();
				}

				((Player) this.actors.get(i)).decode(this.source, (byte) -23);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.av(" + ')');
		}
	}

	public void clearLocalPlayer() {
		client.localPlayer = null;
	}

	void setClock(int clockVal, int idx) {
		try {
            this.clock = 915882585 * clockVal;
            for (int i = 0; i < this.actors.size(); ++i) {
				while (-154508597 == idx) {
					throw new IllegalStateException();
				}
                ((ActorView) this.actors.get(i)).timer = -1974911905 * clockVal;
                ((ActorView) this.actors.get(i)).applyTimer(-1);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ar(" + ')');
		}
	}

	void drawActors(int sceneMinX, int sceneMinY, int sceneMaxX, int sceneMaxY, int levelOffset, byte tag) {
		try {
            for (int i = 0; i < this.actors.size(); ++i) {
				while (25 == tag) {
					throw new IllegalStateException();
				}

                ActorView.applyTimedUpdate((ActorView) this.actors.get(i), sceneMinX, -1149647067 * client.cycle, sceneMinY, sceneMaxX, sceneMaxY, levelOffset, 1217079060);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ak(" + ')');
		}
	}

	public static boolean isRegionUnset(PlayerManager actor, int idx) {
		if (actor == null) {
			return actor.hasNoRegion(idx);
		}
		try {
			boolean unset;
			if (-1485912601 * actor.regionIndex == -1) {
				if (idx == -212682911) {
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




	void setTickOffset(int offset, int idx) {
		try {
			this.tickOffset = offset * -1774217671;
			for (int i = 0; i < this.actors.size(); i++) {
				while (idx != -1909635725) {
					throw new IllegalStateException();
				}

				Player actor = (Player) this.actors.get(i);
				actor.baseSequence = 2079841591 * this.tickOffset;

				if (683716923 * actor.sequenceDelay == 0) {
					actor.sequence = 37877755 * this.tickOffset;
					ActorView.restartSequence(actor, -1658021229);
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ax(" + ')');
		}

	}

	void sendMessages(int messageType, MessageOptions opts, boolean isModIcon, String text, byte[] colorCodes, int guard) {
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
									actor.refreshOverheadText(-1);
									actor.overheadTextColor = (messageType >> 8) * -1885340833;
									actor.overheadTextEffect = (messageType & 255) * 1883032761;
									actor.overheadTextCycle = -307993674;
									int[] colors;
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
									actor.overheadTextAutoChat = isModIcon;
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

						if (isModIcon) {
							while (guard >= -879622281) {
								throw new IllegalStateException();
							}

							messageCategory = 91;
						} else {
							messageCategory = 1;
						}
					} else {
						if (isModIcon) {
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
				Player.placeAt(player, 1663407599 * player.exactMoveEndX, player.exactMoveEndY * -1414573947, 491144928);
				player.plane = 359995403 * this.region.level;
				++i;
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.aw(" + ')');
		}
	}

	void setActions(String[] newActions, byte tag) {
		try {
            this.actions = (String[]) Arrays.copyOf(newActions, newActions.length);
            for (int i = 0; i < this.actors.size(); ++i) {
				while (tag == 3) {
					throw new IllegalStateException();
				}

                ((Player) this.actors.get(i)).actions = (String[]) Arrays.copyOf(newActions, newActions.length);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ai(" + ')');
		}
	}

	void notifyAnimation(int effect) {
		for (int i = 0; i < this.actors.size(); ++i) {
			((ActorView) this.actors.get(i)).setEffect(effect, -584109704);
		}

	}

	void resetState(int baseId) {
		this.regionIndex = baseId * 1127906775;
		this.baseTick = 0;
		this.tickOffset = 1774217671;
		this.clock = -915882585;
		this.mode = 0;
		this.defaultRoute = MoveMode.NORMAL;
		this.source = null;
	}

	public static void refreshActorPaths(PlayerManager actor, MoveMode route, int idx) {
		if (actor == null) {
			actor.updateDestinationsAlt(route, idx);
			return;
		}

		try {
			for (int i = 0; i < actor.actors.size(); ++i) {
				while (idx <= -1093026205) {
					throw new IllegalStateException();
				}

                Player player = (Player) actor.actors.get(i);
                WorldView scene = player.getScene(1306926319);
                int sceneX = -560139499 * actor.region.baseX - 1409092661 * scene.baseX;
                int sceneY = actor.region.baseY * 119460563 - 267347979 * scene.baseY;
                MoveMode mode = route;

				int lowerBound = 1536;
				int upperBound = 11776;

                if (-1 == scene.ownerId * 342219453 && (client.trackedPlayerIndex * 1573794335 == 1103289019 * actor.worldId && GameState.current == GameStates.active)) {
					if (player.fineX * 685317211 < lowerBound || player.fineY * 846066717 < lowerBound || 685317211 * player.fineX >= upperBound || 846066717 * player.fineY >= upperBound) {
						mode = MoveMode.INSTANT;
					}
				}


                player.plane = actor.region.level * 359995403;
                if (mode == MoveMode.INSTANT) {
					while (idx <= -1093026205) {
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

	public static void updateActorArea(PlayerManager actor, int regionMinX, int regionMinY, int localX1, int localY1, int localX2, int localY2, int level) {
		if (actor == null) {
			actor.flushRegion(regionMinX, regionMinX, regionMinX);
			return;
		}

		for (int i = 0; i < actor.actors.size(); ++i) {
            Player player = (Player) actor.actors.get(i);
            WorldView scene = player.getScene(1405494715);
            int sceneX = -560139499 * actor.region.baseX - 1409092661 * scene.baseX;
            int sceneY = 119460563 * actor.region.baseY - 267347979 * scene.baseY;

            player.exactMoveStartX = 1358744067 * (sceneX + regionMinX);
            player.exactMoveStartY = 820033469 * (sceneY + regionMinY);
            player.exactMoveEndX = -298436337 * (sceneX + localX1);
            player.exactMoveEndY = -1038259 * (sceneY + localY1);
            player.exactMoveStartCycle = -1815915785 * localX2;
            player.exactMoveEndCycle = 1192921433 * localY2;
            player.exactMoveDirection = 790550385 * level;
            player.exactMoveStep = 0;

            Player.placeAt(player, 1663407599 * player.exactMoveEndX, player.exactMoveEndY * -1414573947, 955967324);
            player.plane = 359995403 * actor.region.level;
		}

	}


	void applyEffect(int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		for (int i = 0; i < this.actors.size(); ++i) {
			((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1902912060);
		}

	}

	void removeActorSilently(Player actor) {
		this.actors.remove(actor);
	}



	public static void setClockStatic(PlayerManager manager, int clockVal) {
		if (manager == null) {
			manager.fetchRegion();
			return;
		}

		manager.clock = clockVal * 915882585;

        for (int i = 0; i < manager.actors.size(); ++i) {
            ((ActorView) manager.actors.get(i)).timer = clockVal * -1974911905;
        }

	}


	public static Player createActorStatic(PlayerManager actor, int id, WorldView scene, int idx) {
		if (actor == null) {
			actor.createActorWithFlags(id, scene, id);
		}

		try {
			Player player = new Player(id);

            if (actor.source != null) {
				while (idx <= -1802147143) {
					throw new IllegalStateException();
				}

                player.decode(actor.source, (byte) -65);
            }

            player.sequence = -2118377545 * actor.baseTick;
            player.timer = -1437209225 * actor.clock;
            player.applyTimer(-1);
            player.routeModes[0] = actor.defaultRoute;
            player.plane = 359995403 * actor.region.level;
            player.sceneId = 683286379 * scene.ownerId;
            player.actions = actor.actions;

            ActorView.resetPosition(player, -560139499 * actor.region.baseX - scene.baseX * 1409092661, 119460563 * actor.region.baseY - 267347979 * scene.baseY, 420231224);

			return player;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.af(" + ')');
		}
	}

	public void postDespawn(Player player) {
		GameContext.clientInstance.getCallbacks().post(new PlayerDespawned(player));
		if (client.localPlayer == player) {
			client.localPlayer = null;
		}
	}

	static void renderScene(int cullX, int cullY, int cullW, int cullH, int cullScale, byte tag) {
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

	Player createActor(int id, WorldView scene) {
		Player player = new Player(id);
		if (this.source != null) {
			player.decode(this.source, (byte) 41);
		}

		player.sequence = -2118377545 * this.baseTick;
		player.timer = -1437209225 * this.clock;
		player.routeModes[0] = this.defaultRoute;
		player.plane = 359995403 * this.region.level;
		player.sceneId = 683286379 * scene.ownerId;
		player.actions = this.actions;

		ActorView.resetPosition(player, -560139499 * this.region.baseX - scene.baseX * 1409092661, 119460563 * this.region.baseY - 267347979 * scene.baseY, -1078295057);
		return player;
	}

	public static void drawActorsStatic(PlayerManager actor, int sceneMinX, int sceneMinY, int sceneMaxX, int sceneMaxY, int levelOffset) {
		if (actor == null) {
			actor.drawActorsE(sceneMinX, sceneMinX, sceneMinX, sceneMinX, sceneMinX);
		}

		try {
			for (int i = 0; i < actor.actors.size(); ++i) {
				while (levelOffset >= 2144037672) {
					throw new IllegalStateException();
				}

                ActorView.applyUpdate((ActorView) actor.actors.get(i), sceneMinX, sceneMinY, sceneMaxX, sceneMaxY, 946792446);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.al(" + ')');
		}
	}

	PlayerManager(int worldId) {
		this.regionIndex = 0;
		this.region = new SceneRegion();
		this.actions = new String[3];
		this.worldId = -831937139;
		this.baseTick = 0;
		this.tickOffset = 1774217671;
		this.clock = -915882585;
		this.worldId = worldId * 831937139;
		for (int i = 0; i < 3; ++i) {
            this.actions[i] = "";
        }

	}

	boolean isRegionUnset2() {
		return -1 == -1485912601 * this.regionIndex;
	}

	boolean hasRegion() {
		return -1 == this.regionIndex * -1485912601;
	}

	boolean isPendingReset() {
		return -1 == -1485912601 * this.regionIndex;
	}

	void clearAll() {
		this.source = null;
		this.actors.clear();
	}

	void fetchRegion() {
		this.regionIndex = 1127906775 * this.region.nextIndex(104681114);
	}

	void flushRegionAlt(int x, int y) {
		SceneRegion.release(this.region, -1485912601 * this.regionIndex, x, y, 1274641497);
		this.regionIndex = -1127906775;
	}

	void setRegionSeed(int seed) {
		this.region.level = seed * -1522967891;
	}

	public static void setActorFlags(PlayerManager actor, int flags, int endCycle, byte hue, byte saturation, byte luminance, byte opacity, short guard) {
		if (actor == null) {
			actor.setActorFlagsC(flags, flags, hue, hue, hue, hue, guard);
			return;
		}

		try {
			for (int i = 0; i < actor.actors.size(); ++i) {
                Player player = (Player) actor.actors.get(i);
                player.tintStartCycle = flags * 1133825687;
                player.tintEndCycle = endCycle * 432544395;
                Tint.apply(player.tint, hue, saturation, luminance, opacity);
            }
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.am(" + ')');
		}

	}



	public static Player createActorFromList(PlayerManager manager, int id, WorldView scene) {
		if (manager == null) {
			manager.setRegionSeed(id);
		}

		Player player = new Player(id);
		if (manager.source != null) {
			player.decode(manager.source, (byte) 51);
		}

		player.sequence = -2118377545 * manager.baseTick;
		player.timer = -1437209225 * manager.clock;
		player.routeModes[0] = manager.defaultRoute;
		player.plane = 359995403 * manager.region.level;
		player.sceneId = 683286379 * scene.ownerId;
		player.actions = manager.actions;

		ActorView.resetPosition(player, -560139499 * manager.region.baseX - scene.baseX * 1409092661, 119460563 * manager.region.baseY - 267347979 * scene.baseY, -806780580);
		return player;
	}



	void applyEffectAlt(int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		for (int i = 0; i < this.actors.size(); ++i) {
            ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1789650756);
        }

	}




	void addActor(Player actor, int idx) {
		onActorAdded(actor);
		try {
			this.actors.add(actor);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ag(" + ')');
		}
	}



	void setSourceAlt(Buffer buf) {
		this.source = buf;

        for (int i = 0; i < this.actors.size(); ++i) {
            ((Player) this.actors.get(i)).decode(this.source, (byte) 37);
        }

	}



	void refreshPositionsB(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Renderer.applyTarget((Player) this.actors.get(i), x, y, 1658569677);
        }

	}

	void setActionsAlt(String[] newActions) {
		this.actions = (String[]) Arrays.copyOf(newActions, newActions.length);

        for (int i = 0; i < this.actors.size(); ++i) {
            ((Player) this.actors.get(i)).actions = (String[]) Arrays.copyOf(newActions, newActions.length);
        }

	}

	void updateDestinations(MoveMode route) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Player player = (Player) this.actors.get(i);
            WorldView scene = player.getScene(1581548291);
            int sceneX = -560139499 * this.region.baseX - 1409092661 * scene.baseX;
            int sceneY = this.region.baseY * 119460563 - 267347979 * scene.baseY;
            MoveMode mode = route;
			int lowerBound = 1536;
			int upperBound = -1432956877;

			if (-1 == scene.ownerId * 342219453 && (client.trackedPlayerIndex * 1573794335 == 1103289019 * this.worldId && GameState.current == GameStates.active)) {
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

	void setActorFlagsAlt(int startCycle, int endCycle, byte hue, byte saturation, byte luminance, byte opacity) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Player player = (Player) this.actors.get(i);
            player.tintStartCycle = startCycle * 1133825687;
            player.tintEndCycle = endCycle * 432544395;
            Tint.apply(player.tint, hue, saturation, luminance, opacity);
        }

	}

	void refreshPositionsC(int x, int y) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Renderer.applyTarget((Player) this.actors.get(i), x, y, 1658569677);
        }

	}

	Player createActorAlt(int id, WorldView scene) {
		Player player = new Player(id);
		if (this.source != null) {
			player.decode(this.source, (byte) -34);
		}

		player.sequence = -2118377545 * this.baseTick;
		player.timer = -1437209225 * this.clock;
		player.routeModes[0] = this.defaultRoute;
		player.plane = 359995403 * this.region.level;
		player.sceneId = 683286379 * scene.ownerId;
		player.actions = this.actions;

		ActorView.resetPosition(player, -560139499 * this.region.baseX - scene.baseX * 1409092661, 119460563 * this.region.baseY - 267347979 * scene.baseY, -885319993);
		return player;
	}

	void setTextAll(String text) {
		int msgType = text.charAt(0) == '~' ? 1 : 0;
		if (msgType != 0) {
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
            senderName = player.nameKey;
        }

		if (null == senderName) {
			return;
		}

		if (msgType != 0 || 1103289019 * this.worldId == 695919107 * client.localPlayerIndex) {
			ChatManager.addMessage(2, senderName.getTextChecked(1291704747), text, -186822531);
		}

	}

	void applyEffectB(int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		for (int i = 0; i < this.actors.size(); ++i) {
            ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1655447502);
        }

	}

	public static void syncRegion(PlayerManager actor) {
		actor.regionIndex = 1127906775 * actor.region.nextIndex(659668543);
	}

	void applyEffectC(int effectType, int effectValue, int offsetX, int offsetY, int duration) {

        for (int i = 0; i < this.actors.size(); ++i) ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY,
                client.cycle * -1149647067, duration, -1530128557);

	}

	void removeActorAlt(Player actor) {
		this.actors.remove(actor);
	}

	public static void setDirty(PlayerManager actor, int worldId, byte guard) {
		if (actor == null) {
			actor.setWorldIdAlt(worldId, guard);
		}

		try {
			for (int i = 0; i < actor.actors.size(); ++i) {
				while (guard <= 2) {
					throw new IllegalStateException();
				}

                ((ActorView) actor.actors.get(i)).setEffect(worldId, -1891911482);
            }
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ao(" + ')');
		}

	}

	void applyEffectD(int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		for (int i = 0; i < this.actors.size(); ++i) {
            ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1986212408);
        }

	}

	public void onActorAdded(Player player) {
		if (player.getId() == client.localPlayerIndex * 695919107) {
			client.localPlayer = player;
		}
		GameContext.clientInstance.getCallbacks().postDeferred(new PlayerSpawned(player));
	}



	public static void setActionsStatic(PlayerManager manager, String[] newActions) {
		if (manager == null) {
			manager.setActionsC(newActions);
			return;
		}

        manager.actions = (String[]) Arrays.copyOf(newActions, newActions.length);

        for (int i = 0; i < manager.actors.size(); ++i) {
            ((Player) manager.actors.get(i)).actions = (String[]) Arrays.copyOf(newActions, newActions.length);
        }

	}



	void setSourceB(Buffer buf) {
		this.source = buf;

        for (int i = 0; i < this.actors.size(); ++i) {
            ((Player) this.actors.get(i)).decode(this.source, (byte) 62);
        }

	}

	void drawActorsB(int sceneMinX, int sceneMinY, int sceneMaxX, int sceneMaxY, int levelOffset) {

        for (int i = 0; i < this.actors.size(); ++i) {
            ActorView.applyTimedUpdate((ActorView) this.actors.get(i), sceneMinX, -1149647067 * client.cycle, sceneMinY, sceneMaxX, sceneMaxY, levelOffset, 326606899);
        }

	}

	void drawActorsC(int sceneMinX, int sceneMinY, int sceneMaxX, int sceneMaxY) {

        for (int i = 0; i < this.actors.size(); ++i) {
            ActorView.applyUpdate((ActorView) this.actors.get(i), sceneMinX, sceneMinY, sceneMaxX, sceneMaxY, 1537196420);
        }

	}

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

	public static void updateTicks(PlayerManager actor, int idx) {
		if (actor == null) {
			actor.isRegionUnset2();
		}

		actor.tickOffset = idx * -1774217671;

        for (int i = 0; i < actor.actors.size(); ++i) {
            Player player = (Player) actor.actors.get(i);
            player.baseSequence = 2079841591 * actor.tickOffset;
            if (683716923 * player.sequenceDelay == 0) {
                player.sequence = 37877755 * actor.tickOffset;
                ActorView.restartSequence(player, -1766407291);
            }
        }
	}

	void resetStateAlt(int id, byte tag) {
		try {
			this.regionIndex = id * 1127906775;
			this.baseTick = 0;
			this.tickOffset = 1774217671;
			this.clock = -915882585;
			this.mode = 0;
			this.defaultRoute = MoveMode.NORMAL;
			this.source = null;

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.at(" + ')');
		}

	}

	void setActionsB(String[] newActions) {
		this.actions = (String[]) Arrays.copyOf(newActions, newActions.length);

        for (int i = 0; i < this.actors.size(); ++i) {
            ((Player) this.actors.get(i)).actions = (String[]) Arrays.copyOf(newActions, newActions.length);
        }

	}

	void setActorFlagsB(int startCycle, int endCycle, byte hue, byte saturation, byte luminance, byte opacity) {
		for (int i = 0; i < this.actors.size(); ++i) {
            Player player = (Player) this.actors.get(i);
            player.tintStartCycle = startCycle * 1133825687;
            player.tintEndCycle = endCycle * 432544395;
            Tint.apply(player.tint, hue, saturation, luminance, opacity);
        }

	}

	void applyEffectE(int effectType, int effectValue, int offsetX, int offsetY, int duration, byte tag) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
                ((ActorView) this.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration,
                        -1765880753);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.au(" + ')');
		}
	}




	public static void clearAllStatic(PlayerManager manager, int sceneMinX, int sceneMinY, int sceneMaxX, int sceneMaxY) {
		if (manager == null) {
			manager.clearAll();
		}

        for (int i = 0; i < manager.actors.size(); ++i) {
            ActorView.applyUpdate((ActorView) manager.actors.get(i), sceneMinX, sceneMinY, sceneMaxX, sceneMaxY, 1199173278);
        }

	}

	void drawActorsD(int sceneMinX, int sceneMinY, int sceneMaxX, int sceneMaxY, int levelOffset) {

        for (int i = 0; i < this.actors.size(); ++i) {
            ActorView.applyTimedUpdate((ActorView) this.actors.get(i), sceneMinX, -1149647067 * client.cycle, sceneMinY, sceneMaxX, sceneMaxY, levelOffset, 401328877);
        }

	}


	public static void applyEffectStatic(PlayerManager manager, int effectType, int effectValue, int offsetX, int offsetY, int duration) {
		if (manager == null) {
			manager.clearLocalPlayer();
			return;
		}

        for (int i = 0; i < manager.actors.size(); ++i) {
            ((ActorView) manager.actors.get(i)).addTimedEffect(effectType, effectValue, offsetX, offsetY, client.cycle * -1149647067, duration, -1854288997);
        }

	}



	void syncRegionAlt(int id) {
		try {
            this.regionIndex = 1127906775 * this.region.nextIndex(1427015003);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.aq(" + ')');
		}
	}

	void setWorldIdAlt(int worldId, byte tag) {
		try {
            this.region.level = worldId * -1522967891;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.ap(" + ')');
		}
	}

	public static boolean isRegionUnsetStatic(PlayerManager manager) {
		return -1 == -1485912601 * manager.regionIndex;
	}

    static void processActor(WorldView scene, int nodeKey, boolean animUpdate, int idx) {
		try {
			Player player = (Player) scene.players.lookup(nodeKey);
			if (player != null && player.isReady(2136021980)) {
				while (idx >= -1351759807) {
					throw new IllegalStateException();
				}

				if (!player.hidden) {
					while (idx >= -1351759807) {
						throw new IllegalStateException();
					}

					int orientation = player.plane * 1769464207;
					player.lowDetail = false;
					if ((client.lowDetailMode && 1188562551 * client.renderStats.entityCount > 50
							|| client.renderStats.entityCount * 1188562551 > 200) && animUpdate) {
						while (idx >= -1351759807) {
							throw new IllegalStateException();
						}

						if (player.getCurrentSequence(1621450479) == 1613531013 * player.idleSequence) {
							player.lowDetail = true;
						}
					}

					int dx = player.fineX * 685317211 >> 7;
					int dy = player.fineY * 846066717 >> 7;
					tileBounds: {
						if (0 <= dx) {
							while (idx >= -1351759807) {
								throw new IllegalStateException();
							}

							if (dx < 104) {
								while (idx >= -1351759807) {
									throw new IllegalStateException();
								}

								if (0 <= dy && dy < 104) {
									break tileBounds;
								}

								return;
							}
						}

						return;
					}

					long tag = ObjectKeys.calculateTag(0, 0, 0, 0, false, -1302149883 * player.index, 342219453 * scene.ownerId, (byte) 117);
					if (null != player.transformModel) {
						while (idx >= -1351759807) {
							throw new IllegalStateException();
						}

						if (-1149647067 * client.cycle >= player.transformStartCycle * -523625911 && client.cycle * -1149647067 < player.transformEndCycle * 1423219917) {
							while (idx >= -1351759807) {
								throw new IllegalStateException();
							}

							player.lowDetail = false;
							player.drawHeight = 1098440129 * PathFinder.getTileHeight(scene, 685317211 * player.fineX, player.fineY * 846066717, orientation, player.getDrawLevel(-1173982593), (byte) 34);
							player.drawHeight -= 1098440129 * ActorView.getHeightOffset(player, 2053336085);
							player.lastDrawCycle = 591336467 * client.cycle;
							scene.graph.addBoundedEntity(orientation, player.fineX * 685317211, player.fineY * 846066717, 83898945 * player.drawHeight, 60, player, player.boundingSize * 2081229199, tag, -707485969 * player.boundsMinX, 377092555 * player.boundsMinY, 439374287 * player.boundsMaxX, player.boundsMaxY * -899307141);
							return;
						}
					}

					if (64 == (player.fineX * 685317211 & 127)) {
						while (idx >= -1351759807) {
							throw new IllegalStateException();
						}

						if ((player.fineY * 846066717 & 127) == 64) {
							while (idx >= -1351759807) {
								throw new IllegalStateException();
							}

							if (-1150390511 * client.drawCycle == scene.tileDrawCycles[dx][dy]) {
								while (idx >= -1351759807) {
									throw new IllegalStateException();
								}

								return;
							}

                            scene.tileDrawCycles[dx][dy] = -1150390511 * client.drawCycle;
                        }
                    }

                    player.drawHeight = 1098440129 * PathFinder.getTileHeight(scene, player.fineX * 685317211, player.fineY * 846066717, orientation, player.getDrawLevel(-1173982593), (byte) -43);
                    player.drawHeight -= 1098440129 * ActorView.getHeightOffset(player, -1495624226);
                    player.lastDrawCycle = 591336467 * client.cycle;
                    scene.graph.addEntity(orientation, 685317211 * player.fineX, player.fineY * 846066717, 83898945 * player.drawHeight, 60, player, player.boundingSize * 2081229199, tag, player.drawFlag);
                }
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.jq(" + ')');
		}
	}

	boolean hasNoRegion(int idx) {
		try {
			boolean unset;
			if (-1485912601 * this.regionIndex == -1) {
				if (idx == -212682911) {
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
	void setActorFlagsC(int startCycle, int endCycle, byte hue, byte saturation, byte luminance, byte opacity, short guard) {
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

	public static void refreshPositionsStatic(PlayerManager manager, int x, int y) {
		if (manager == null) {
			manager.isPendingReset();
		}

        for (int i = 0; i < manager.actors.size(); ++i) {
            Renderer.applyTarget((Player) manager.actors.get(i), x, y, 1658569677);
        }

	}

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
                senderKey = player.nameKey;
            }

            if (null == senderKey) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}

                return;
            }

            if (prefixed != 0 || 1103289019 * this.worldId == 695919107 * client.localPlayerIndex) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}

                ChatManager.addMessage(2, senderKey.getTextChecked(1291704747), text, -186822531);
            }

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.az(" + ')');
		}
	}


	public static void setTextActorsStatic(PlayerManager manager, String text, byte guard) {
		if (manager == null) {
			manager.setTextActors(text, guard);
			return;
		}

		try {
			int prefixed = text.charAt(0) == '~' ? 1 : 0;

			while (prefixed != 0) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}

				text = text.substring(1);
                break;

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

			while (null == senderKey) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}
				return;
			}


			if (prefixed == 0) {
				while (guard <= 1) {
					throw new IllegalStateException();
				}

				if (1103289019 * manager.worldId != 695919107 * client.localPlayerIndex) {
					return;
				}
			}


			ChatManager.addMessage(2, senderKey.getTextChecked(1291704747), text, -186822531);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.az(" + ')');
		}
	}

	void updateDestinationsAlt(MoveMode route, int idx) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				while (idx <= -1093026205) {
					throw new IllegalStateException();
				}

                Player player = (Player) this.actors.get(i);
                WorldView scene = player.getScene(1306926319);
                int sceneX = -560139499 * this.region.baseX - 1409092661 * scene.baseX;
                int sceneY = this.region.baseY * 119460563 - 267347979 * scene.baseY;
                MoveMode mode = route;

				int lowerBound = 1536;
				int upperBound = 11776;

				if (-1 == scene.ownerId * 342219453 && client.trackedPlayerIndex * 1573794335 == 1103289019 * this.worldId) {
					while (idx <= -1093026205) {
						throw new IllegalStateException();
					}

					if (GameState.current == GameStates.active) {
						while (idx <= -1093026205) {
							throw new IllegalStateException();
						}

						if (player.fineX * 685317211 >= lowerBound) {
							while (idx <= -1093026205) {
								return;
							}

							if (846066717 * player.fineY >= lowerBound) {
								while (idx <= -1093026205) {
									throw new IllegalStateException();
								}

								if (685317211 * player.fineX < upperBound) {
									while (idx <= -1093026205) {
										throw new IllegalStateException();
									}

									if (player.fineY * 846066717 >= upperBound) {
										while (idx <= -1093026205) {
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
						while (idx <= -1093026205) {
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

	void drawActorsE(int sceneMinX, int sceneMinY, int sceneMaxX, int sceneMaxY, int levelOffset) {
		try {
			for (int i = 0; i < this.actors.size(); ++i) {
				while (levelOffset >= 2144037672) {
					throw new IllegalStateException();
				}

				ActorView.applyUpdate((ActorView) this.actors.get(i), sceneMinX, sceneMinY, sceneMaxX, sceneMaxY, 946792446);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, "br.al(" + ')');
		}

	}

	void addActorAlt(Player actor) {
		this.actors.add(actor);
	}


	void setActionsC(String[] newActions) {
		this.actions = (String[]) Arrays.copyOf(newActions, newActions.length);

		for (int i = 0; i < this.actors.size(); ++i) {
			((Player) this.actors.get(i)).actions = (String[]) Arrays.copyOf(newActions, newActions.length);
		}

	}

	Player createActorWithFlags(int id, WorldView scene, int idx) {
		try {
			Player player = new Player(id);
			if (this.source != null) {
				while (idx <= -1802147143) {
					throw new IllegalStateException();
				}

				player.decode(this.source, (byte) -65);
			}

			player.sequence = -2118377545 * this.baseTick;
			player.timer = -1437209225 * this.clock;
			player.applyTimer(-1);
			player.routeModes[0] = this.defaultRoute;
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
