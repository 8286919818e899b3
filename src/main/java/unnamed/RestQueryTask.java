/*
 * Sends the action behind a clicked context-menu option to the game server, and polls REST queries
 * for a worker thread. RestQueryTask holds one RestQuery. Its Callable entry point and its helper
 * methods poll that query every 10 ms until poll returns false, then return getResult; an
 * IOException becomes a returned RestQueryError rather than a thrown exception. handleMenuClick
 * finds the clicked entry in client.menu, posts a MenuOptionClicked event and runs the entry's own
 * callback. Unless the event was consumed, it then checks the opcode against a long run of cases,
 * and a matching case updates client state and writes one outgoing packet. sendSceneClick and
 * sendIdPacket build single packets the same way, through client.serverConnection and its cipher,
 * writing fields in a fixed order for each packet type.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

import net.runelite.api.events.MenuOptionClicked;

/**
 * Callable that drives one RestQuery to completion on the thread that runs it, blocking that
 * thread in 10 ms sleeps until the query reports it is finished.
 */
public class RestQueryTask implements Callable {

   final SpellTargets owner;
   /**
    * The query that every polling method here drives; calling two of them on one task polls the
    * same query, so the second returns whatever the query yields after it is already finished.
    */
   final RestQuery query;

   /**
    * Stores both references unchecked; with a null query every polling method fails with a
    * NullPointerException at its first poll call.
    */
   RestQueryTask(SpellTargets owner, RestQuery query) {
      this.owner = owner;
      this.query = query;
   }

   /**
    * Busy-waits on the query: poll returns true while work remains, so each true result costs a 10
    * ms sleep, and the first false ends the loop so getResult supplies the value. The byte and int
    * arguments are passed straight through to the query.
    */
   public Object fetchResult() throws Exception {
      try {
         while(this.query.poll((byte) 39)) {
            ThreadUtil.sleep(10L);
         }
      } catch (IOException e) {
         return new RestQueryError("Error servicing REST query: " + e.getMessage());
      }

      return this.query.getResult(1353880883);
   }

   /**
    * Same poll-then-getResult loop as fetchResult, with its own pass-through arguments; an
    * IOException is again returned as a RestQueryError value.
    */
   public Object awaitResult() throws Exception {
      try {
         while(this.query.poll((byte) -26)) {
            ThreadUtil.sleep(10L);
         }
      } catch (IOException e) {
         return new RestQueryError("Error servicing REST query: " + e.getMessage());
      }

      return this.query.getResult(839338768);
   }

   /**
    * Static form of the same loop that takes the task explicitly and reads its query field
    * directly, so it needs a non-null task.
    */
   public static Object awaitQuery(RestQueryTask task) throws Exception {
      try {
         while(task.query.poll((byte) -3)) {
            ThreadUtil.sleep(10L);
         }
      } catch (IOException e) {
         return new RestQueryError("Error servicing REST query: " + e.getMessage());
      }

      return task.query.getResult(740408844);
   }

   /**
    * Same loop once more, with different pass-through arguments to poll and getResult.
    */
   public Object collectResult() throws Exception {
      try {
         while(this.query.poll((byte) -21)) {
            ThreadUtil.sleep(10L);
         }
      } catch (IOException e) {
         return new RestQueryError("Error servicing REST query: " + e.getMessage());
      }

      return this.query.getResult(243944659);
   }

   @Override
   public Object call() throws Exception {
      try {
         try {
            while(this.query.poll((byte) 96)) {
               ThreadUtil.sleep(10L);
            }
         } catch (IOException e) {
            return new RestQueryError("Error servicing REST query: " + e.getMessage());
         }

         return this.query.getResult(1763344068);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ax.call(" + ')');
      }
   }

   /**
    * Builds and sends a SCENE_CLICK packet. The fields go in this order: constant byte 18, world
    * Y, modifier byte, world X, the two screen bytes, camera angle, four constant bytes, the local
    * player's fine X and Y, and a closing byte 63. The receiver reads them by position, so
    * reordering or dropping a write breaks the packet. After sending, it records localX/localY as
    * the client's walk destination.
    */
   static void sendSceneClick(int localX, int localY, int screenX, int screenY, byte check) {
      try {
         OutgoingPacket packet = PacketFactory.create(ClientPacket.SCENE_CLICK, client.serverConnection.cipher, 901280626);
         packet.buffer.writeByte(18, 2046431953);
         // World Y is the top-level world view's base Y plus the local Y offset; world X is formed
         // the same way a few writes later, but written with writeShortAdd instead of writeShort.
         packet.buffer.writeShort(WorldViews.topLevel.baseY * 267347979 + localY, -1614678578);
         PacketBuffer buffer = packet.buffer;
         int modifierState;
         // Modifier byte: 0 when key 82 is up, 1 when key 82 is down and key 81 is up, 2 when both
         // are down. When key 82 is down and check equals 50, an IllegalStateException is thrown
         // before anything is sent, and the wrapper below rethrows it.
         if (client.keyHandler.isKeyDown(82, (byte) -67)) {
            if (check == 50) {
               throw new IllegalStateException();
            }

            if (client.keyHandler.isKeyDown(81, (byte) -53)) {
               if (check == 50) {
                  throw new IllegalStateException();
               }

               modifierState = 2;
            } else {
               modifierState = 1;
            }
         } else {
            modifierState = 0;
         }

         buffer.writeByte(modifierState, 1976206570);
         packet.buffer.writeShortAdd(localX + 1409092661 * WorldViews.topLevel.baseX, (byte) -121);
         packet.buffer.writeByte(screenX, 1800996447);
         packet.buffer.writeByte(screenY, 2015462774);
         // Camera angle and the player's fine coordinates use the little-endian add variant from
         // BufferWriter, not the plain writes used for the screen bytes.
         BufferWriter.writeShortLEAdd(packet.buffer, client.cameraAngle * -2134462057, -1338790696);
         packet.buffer.writeByte(57, 1915823855);
         packet.buffer.writeByte(0, 2083458314);
         packet.buffer.writeByte(0, 1953789965);
         packet.buffer.writeByte(89, 1611629345);
         BufferWriter.writeShortLEAdd(packet.buffer, client.localPlayer.fineX * 685317211, 694818120);
         BufferWriter.writeShortLEAdd(packet.buffer, 846066717 * client.localPlayer.fineY, -304715505);
         packet.buffer.writeByte(63, 1562631871);
         client.serverConnection.send(packet, -1945258106);
         // The destination is updated only after send returns, so a RuntimeException during
         // building or sending leaves the previous destination in place.
         client.destinationX = localX * 631129405;
         client.destinationY = 1447551785 * localY;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ax.ix(" + ')');
      }
   }

   /**
    * Sends an ACTION_60 packet whose only payload is value written as one byte. Unlike the opcode
    * 60 case in handleMenuClick, it does not touch the cross-hair, lastInteractedId or the
    * interaction timer.
    */
   static void sendIdPacket(int value, byte check) {
      try {
         OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_60, client.serverConnection.cipher, -2127155624);
         packet.buffer.writeByte(value, 1944041858);
         client.serverConnection.send(packet, -1269494359);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ax.it(" + ')');
      }
   }

   /**
    * Dispatches one menu click. It resolves the entry, lets listeners and the entry callback run
    * or veto it, and then walks the opcode cases against the chosen world view. In the scene cases
    * param0/param1 are local tile coordinates that get the view's base X/Y added for packets. In
    * the interface cases param1 is a component id and param0 a child index, as the getComponent
    * and getChild calls show.
    */
   public static final void handleMenuClick(int param0, int param1, int opcode, int identifier, int itemId, int worldViewId, String option, String target, int mouseX, int mouseY, int check) {
      // Looks the click up in the current menu by all eight identifying values; a null result
      // means the menu no longer holds such an entry.
      ClientMenuEntry entry = client.findMenuEntry(client.menu, param0, param1, opcode, identifier, itemId, worldViewId, option, target);
      boolean matchesLast = false;
      if(MenuClickState.lastEntry != null) {
         // True only when every identifying value equals the last clicked entry's. option and
         // target are compared with Objects.equals, so two nulls count as equal.
         matchesLast = MenuClickState.lastEntry.opcode() == opcode && MenuClickState.lastEntry.identifier() == identifier && Objects.equals(MenuClickState.lastEntry.option(), option) && Objects.equals(MenuClickState.lastEntry.target(), target) && MenuClickState.lastEntry.param0() == param0 && MenuClickState.lastEntry.param1() == param1 && MenuClickState.lastEntry.itemId() == itemId && MenuClickState.lastEntry.worldViewId() == worldViewId;
      }

      // A click that has dropped out of the menu but repeats the last entry is rebuilt in the
      // menu, so it still carries that entry's onClick. The slot is taken from the menu count: for
      // example, with count 5 and room left the entry goes into slot 5 and count becomes 6, while
      // a full menu has slot 0 overwritten and count left unchanged.
      if(entry == null && matchesLast) {
         int index;
         if(client.menu.count * -1139806751 < MenuState.CAPACITY) {
            MenuState menu = client.menu;
            index = menu.count * -1139806751;
            menu.count = (index + 1) * -375319007;
         } else {
            index = 0;
         }

         client.menu.opcodes[index] = opcode;
         client.menu.identifiers[index] = identifier;
         client.menu.options[index] = option;
         client.menu.targets[index] = target;
         client.menu.params0[index] = param0;
         client.menu.params1[index] = param1;
         client.menu.itemIds[index] = itemId;
         client.menu.worldViewIds[index] = worldViewId;
         // Clears the per-slot extras so a reused slot does not inherit the previous occupant's
         // forced-left-click flag or submenu.
         client.menu.forceLeftClick[index] = false;
         client.menu.subMenus[index] = null;
         // Entry objects are cached per slot and created only when the slot has none yet; the
         // cached object reads its values from the arrays just filled.
         entry = client.menu.entries[index];
         if(entry == null) {
            entry = client.menu.entries[index] = new ClientMenuEntry(client.menu, index);
         }

         // Only the callback is copied from the last entry; every other value comes from the click
         // arguments.
         entry.onClick = MenuClickState.lastEntry.onClick;
      }

      if(entry == null) {
         // A missing entry is logged only when a mouse position was given; when both coordinates
         // are -1 the miss is silent. In both cases dispatch continues below with the raw
         // arguments, without an event or callback.
         if(mouseX != -1 || mouseY != -1) {
            client.log.warn("Unable to find clicked menu op {} targ {} action {} id {} p0 {} p1 {} world {}", option, target, opcode, identifier, param0, param1, worldViewId);
         }
      } else {
         client.log.trace("Menu click op {} targ {} action {} id {} p0 {} p1 {} world {}", option, target, opcode, identifier, param0, param1, worldViewId);
         // The event is posted before the entry's own callback runs, and both see the same entry
         // object.
         MenuOptionClicked clicked = new MenuOptionClicked(entry);
         GameContext.clientInstance.getCallbacks().post(clicked);
         if(entry.onClick != null) {
            // A callback exception is logged and swallowed, so a failing callback neither aborts
            // the click nor stops the consumed check below.
            try {
               entry.onClick.accept(entry);
            } catch (Exception e) {
               client.log.warn("exception in menu callback", e);
            }
         }

         // A consumed event stops everything: no packet is sent and no client state below is
         // changed.
         if(clicked.isConsumed()) {
            return;
         }

         // Params and identifier are reread from the entry because listeners may have edited them.
         // Opcode, itemId, worldViewId, option and target keep their original argument values.
         param0 = entry.getParam0();
         param1 = entry.getParam1();
         identifier = entry.getIdentifier();
      }

      // Constant guard: it is always below the threshold, so the early returns it guards never run.
      int guard = -277637373;
      // Without a world view for worldViewId, no opcode case runs, including the item-selection
      // cleanup at the end.
      WorldView worldView = client.worldViews.getWorldView(worldViewId, 65196876);
      if(null != worldView) {
         // Base coordinates of this view; adding param0/param1 turns local tile offsets into the
         // world coordinates written into packets, while destinationX/Y keep the local values.
         int baseX = 1409092661 * worldView.baseX;
         int baseY = worldView.baseY * 267347979;
         IdTable secondaryObjects = worldView.secondaryObjects;
         IdTable sceneObjects = worldView.sceneObjects;
         // Opcodes of 2000 and above are folded onto their base case, so 2020 is handled exactly
         // as 20. Values such as 1001 stay as they are.
         if(opcode >= 2000) {
            opcode -= 2000;
         }

         // The cases below are separate if statements rather than an else chain, so a case that
         // closes an interface, such as 26, can also be followed by later checks; since each
         // compares one fixed value, at most one case matches, apart from the shared cleanup in
         // the final else block.
         if(26 == opcode) {
            MenuHelper.closeModalInterface(-365885718);
         }

         // Opcode 1001 shows the pattern most scene cases repeat: store the mouse position, colour
         // and a state of 0 for the cross-hair, set the walk destination from the local params,
         // then send a packet with identifier, world coordinates and the key 82 flag.
         if(opcode == 1001) {
            if(guard >= 1313911797) {
               return;
            }

            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = 631129405 * param0;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_1001, client.serverConnection.cipher, -886970352);
            packet.buffer.writeShortLE(identifier, (byte) 29);
            packet.buffer.writeShort(param1 + baseY, -1752975688);
            packet.buffer.writeShortLE(param0 + baseX, (byte) -92);
            // The key 82 flag is sent as 1 when the key is down and 0 otherwise; each packet type
            // writes it with its own byte transform and at its own position.
            packet.buffer.writeByteSub(client.keyHandler.isKeyDown(82, (byte) -117)?1:0, (byte) -1);
            client.serverConnection.send(packet, -1305293921);
         }

         // Opcode 60 also remembers the identifier as lastInteractedId and restarts
         // interactionTimer, but unlike most cases it leaves the walk destination alone.
         if(opcode == 60) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = -1185305111;
            client.mouseCrossState = 0;
            client.lastInteractedId = 810459237 * identifier;
            client.interactionTimer = -1497496018;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_60, client.serverConnection.cipher, -612925817);
            packet.buffer.writeByte(identifier, 1864395974);
            client.serverConnection.send(packet, -2098845096);
         }

         // Opcode 24 sends the button click only when the component exists and meets its
         // requirements; a component with a requirement count of 0 skips the check and always
         // counts as allowed.
         if(24 == opcode) {
            InterfaceComponent component = InterfaceManager.components.getComponent(param1, -1884609767);
            if(component != null) {
               boolean allowed = true;
               if(component.requirementCount * -90114151 > 0) {
                  allowed = ComponentRequirements.meetsRequirements(component, 1998629561);
               }

               if(allowed) {
                  OutgoingPacket packet = PacketFactory.create(ClientPacket.BUTTON_CLICK, client.serverConnection.cipher, -129907939);
                  BufferWriter.writeIntME(packet.buffer, param1, (byte) 6);
                  client.serverConnection.send(packet, -1539732525);
               }
            }
         }

         // Opcode 29 always sends the button click, then, if the component's first instruction has
         // op 5, forces the varp named by that instruction to comparisonValues[0]. For example, a
         // varp at 0 with comparison value 1 becomes 1 and both change hooks run; a varp already
         // at 1 triggers nothing.
         if(opcode == 29) {
            if(guard >= 1313911797) {
               return;
            }

            OutgoingPacket packet = PacketFactory.create(ClientPacket.BUTTON_CLICK, client.serverConnection.cipher, 821176058);
            BufferWriter.writeIntME(packet.buffer, param1, (byte) -26);
            client.serverConnection.send(packet, -1586226339);
            InterfaceComponent component = InterfaceManager.components.getComponent(param1, -1884609767);
            if(component != null && (null != component.instructions && component.instructions[0][0] == 5)) {
               int varpIndex = component.instructions[0][1];
               if(component.comparisonValues[0] != Varps.values[varpIndex]) {
                  Varps.values[varpIndex] = component.comparisonValues[0];
                  client.onVarpChanged(varpIndex);
                  Renderer.onVarpUpdate(varpIndex, (short) -28855);
               }
            }
         }

         if(45 == opcode) {
            if(guard >= 1313911797) {
               return;
            }

            // Cases that look up identifier in sceneObjects send nothing, and leave cross-hair and
            // destination untouched, when the identifier is no longer in that table.
            if(sceneObjects.lookup(identifier) != null) {
               client.mouseCrossX = -1163742725 * mouseX;
               client.mouseCrossY = 1467057881 * mouseY;
               client.mouseCrossColor = 1924357074;
               client.mouseCrossState = 0;
               client.destinationX = param0 * 631129405;
               client.destinationY = 1447551785 * param1;
               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_45, client.serverConnection.cipher, -1323020602);
               BufferWriter.writeShortLEAdd(packet.buffer, identifier, -511181942);
               BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -94)?1:0, 932710025);
               client.serverConnection.send(packet, -1863015307);
            }
         }

         if(20 == opcode) {
            if(guard >= 1313911797) {
               return;
            }

            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = 631129405 * param0;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_20, client.serverConnection.cipher, -1949028153);
            packet.buffer.writeByte(client.keyHandler.isKeyDown(82, (byte) -121)?1:0, 1756730118);
            packet.buffer.writeShort(baseY + param1, -2019386446);
            packet.buffer.writeShortLE(identifier, (byte) -28);
            BufferWriter.writeShortLEAdd(packet.buffer, baseX + param0, -1871589767);
            client.serverConnection.send(packet, -1465039616);
         }

         if(51 == opcode) {
            if(guard >= 1313911797) {
               return;
            }

            if(sceneObjects.lookup(identifier) != null) {
               client.mouseCrossX = -1163742725 * mouseX;
               client.mouseCrossY = mouseY * 1467057881;
               client.mouseCrossColor = 1924357074;
               client.mouseCrossState = 0;
               client.destinationX = 631129405 * param0;
               client.destinationY = param1 * 1447551785;
               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_51, client.serverConnection.cipher, -479381437);
               packet.buffer.writeShort(identifier, -1791657533);
               BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -106)?1:0, 667063241);
               client.serverConnection.send(packet, -1534140454);
            }
         }

         // Opcode 7 needs identifier in secondaryObjects and also sends the current item selection
         // (slot, component id, item id) after the identifier and key flag.
         if(7 == opcode && null != secondaryObjects.lookup(identifier)) {
            if(guard >= 1313911797) {
               return;
            }

            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_7, client.serverConnection.cipher, -1332617123);
            packet.buffer.writeShortAdd(ItemSelectionSlot.slot * 1984505983, (byte) -5);
            packet.buffer.writeShort(identifier, -1744032310);
            BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -100)?1:0, 364297949);
            BufferWriter.writeIntME(packet.buffer, -1977504741 * ItemSelectionComponent.componentId, (byte) -10);
            packet.buffer.writeShort(1361905301 * ItemSelectionId.itemId, -2075683647);
            client.serverConnection.send(packet, -1425421978);
         }

         // Opcode 1 combines the item selection with the clicked tile. When key 82 is down it
         // takes the guarded path before setting ctrlState to 1, and the world Y goes last in the
         // packet.
         if(opcode == 1) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = 631129405 * param0;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_1, client.serverConnection.cipher, 850843017);
            packet.buffer.writeShortLE(ItemSelectionId.itemId * 1361905301, (byte) -8);
            packet.buffer.writeInt(ItemSelectionComponent.componentId * -1977504741, (byte) -25);
            BufferWriter.writeShortLEAdd(packet.buffer, param0 + baseX, -868402137);
            packet.buffer.writeShortAdd(1984505983 * ItemSelectionSlot.slot, (byte) -102);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, 348742388);
            PacketBuffer buffer = packet.buffer;
            int ctrlState;
            if (client.keyHandler.isKeyDown(82, (byte) -33)) {
               if(guard >= 1313911797) {
                  return;
               }

               ctrlState = 1;
            } else {
               ctrlState = 0;
            }

            buffer.writeByte(ctrlState, 1920100860);
            packet.buffer.writeShortAdd(baseY + param1, (byte) -73);
            client.serverConnection.send(packet, -1301925590);
         }

         // Opcode 17 sends the spell selection state (child index, component id, item id) together
         // with identifier and world coordinates, in this exact order.
         if(opcode == 17) {
            if(guard >= 1313911797) {
               return;
            }

            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_17, client.serverConnection.cipher, -750644819);
            packet.buffer.writeShortLE(client.selectedSpellChildIndex * 1640977507, (byte) -44);
            packet.buffer.writeShortLE(identifier, (byte) 70);
            packet.buffer.writeInt(379518741 * SpellSelection.componentId, (byte) -4);
            BufferWriter.writeShortLEAdd(packet.buffer, param1 + baseY, 606783122);
            packet.buffer.writeShortAdd(client.selectedSpellItemId * 1692131643, (byte) -94);
            BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -53)?1:0, 961978251);
            packet.buffer.writeShortLE(baseX + param0, (byte) -30);
            client.serverConnection.send(packet, -1586917186);
         }

         if(opcode == 19) {
            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = 631129405 * param0;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_19, client.serverConnection.cipher, -1139354596);
            packet.buffer.writeShortLE(param1 + baseY, (byte) -51);
            packet.buffer.writeByte(client.keyHandler.isKeyDown(82, (byte) -86)?1:0, 1898943282);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, 461216632);
            packet.buffer.writeShortLE(baseX + param0, (byte) 1);
            client.serverConnection.send(packet, -2016736235);
         }

         if(opcode == 47 && sceneObjects.lookup(identifier) != null) {
            if(guard >= 1313911797) {
               return;
            }

            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_47, client.serverConnection.cipher, -975303808);
            packet.buffer.writeByte(client.keyHandler.isKeyDown(82, (byte) -22)?1:0, 1589515208);
            packet.buffer.writeShort(identifier, -1774479586);
            client.serverConnection.send(packet, -1980947055);
         }

         // Opcode 28 always sends the button click first and then, when the first instruction has
         // op 5, flips the named varp with 1 - value. So 0 becomes 1 and 1 becomes 0, but a value
         // such as 3 becomes -2.
         if(opcode == 28) {
            OutgoingPacket packet = PacketFactory.create(ClientPacket.BUTTON_CLICK, client.serverConnection.cipher, 177013980);
            BufferWriter.writeIntME(packet.buffer, param1, (byte) -10);
            client.serverConnection.send(packet, -1298747910);
            InterfaceComponent component = InterfaceManager.components.getComponent(param1, -1884609767);
            if(null != component && component.instructions != null) {
               if(guard >= 1313911797) {
                  return;
               }

               if(5 == component.instructions[0][0]) {
                  int varpIndex = component.instructions[0][1];
                  Varps.values[varpIndex] = 1 - Varps.values[varpIndex];
                  client.onVarpChanged(varpIndex);
                  Renderer.onVarpUpdate(varpIndex, (short) -12208);
               }
            }
         }

         // Opcode 30 acts only when no component is focused, so a second such click while one is
         // focused does nothing.
         if(30 == opcode && null == client.focusedComponent) {
            ClientUtil.sendWidgetPacket(param1, param0, -770680993);
            // The widget packet tells the server of the focus first; the focused component is then
            // looked up and invalidated so it redraws.
            client.focusedComponent = InterfaceLookup.getChild(InterfaceManager.components, param1, param0, (byte) -78);
            ComponentInvalidator.invalidate(client.focusedComponent, -1921956070);
         }

         if(13 == opcode && secondaryObjects.lookup(identifier) != null) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_13, client.serverConnection.cipher, 1000945601);
            packet.buffer.writeByteNeg(client.keyHandler.isKeyDown(82, (byte) -51)?1:0, (byte) 0);
            packet.buffer.writeShortLE(identifier, (byte) 37);
            client.serverConnection.send(packet, -1844481916);
         }

         if(18 == opcode) {
            if(guard >= 1313911797) {
               return;
            }

            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_18, client.serverConnection.cipher, 666965206);
            packet.buffer.writeByteSub(client.keyHandler.isKeyDown(82, (byte) -53)?1:0, (byte) -1);
            packet.buffer.writeShort(baseY + param1, -1785450050);
            packet.buffer.writeShortLE(param0 + baseX, (byte) -24);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, 622099528);
            client.serverConnection.send(packet, -1930488068);
         }

         if(5 == opcode) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = 631129405 * param0;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_5, client.serverConnection.cipher, -1640361774);
            packet.buffer.writeShort(baseX + param0, -1830585612);
            packet.buffer.writeByteNeg(client.keyHandler.isKeyDown(82, (byte) -120)?1:0, (byte) 0);
            packet.buffer.writeShort(identifier, -1833954040);
            packet.buffer.writeShortAdd(baseY + param1, (byte) -87);
            client.serverConnection.send(packet, -2133024854);
         }

         if(opcode == 11 && null != secondaryObjects.lookup(identifier)) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_11, client.serverConnection.cipher, -1812921582);
            packet.buffer.writeByteNeg(client.keyHandler.isKeyDown(82, (byte) -45)?1:0, (byte) 0);
            packet.buffer.writeShortLE(identifier, (byte) -45);
            client.serverConnection.send(packet, -1892272015);
         }

         if(66 == opcode) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_66, client.serverConnection.cipher, 2095223769);
            packet.buffer.writeShortAdd(identifier, (byte) -39);
            BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -91)?1:0, 1638587458);
            client.serverConnection.send(packet, -1961933752);
         }

         if(4 == opcode) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_4, client.serverConnection.cipher, 708780904);
            packet.buffer.writeShortLE(identifier, (byte) -31);
            BufferWriter.writeShortLEAdd(packet.buffer, baseY + param1, 817304874);
            packet.buffer.writeByteSub(client.keyHandler.isKeyDown(82, (byte) -45)?1:0, (byte) -1);
            BufferWriter.writeShortLEAdd(packet.buffer, baseX + param0, 802681396);
            client.serverConnection.send(packet, -1745802120);
         }

         // Opcode 1013, like 1002 and 1004, moves the cross-hair but not the walk destination, and
         // sends only the identifier.
         if(1013 == opcode) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_1013, client.serverConnection.cipher, -1966372847);
            packet.buffer.writeShort(identifier, -2019733624);
            client.serverConnection.send(packet, -1812300876);
         }

         // Opcodes 57 and 1007 send no packet here. They hand the op to ComponentActions, and only
         // when the child component still exists.
         if((opcode == 57 || 1007 == opcode) && InterfaceLookup.getChild(InterfaceManager.components, param1, param0, (byte) -16) != null) {
            if(guard >= 1313911797) {
               return;
            }

            ComponentActions.invokeOp(identifier, param1, param0, itemId, target, (byte) -53);
         }

         if(opcode == 46 && null != sceneObjects.lookup(identifier)) {
            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_46, client.serverConnection.cipher, 1756069453);
            packet.buffer.writeShortLE(identifier, (byte) 88);
            packet.buffer.writeByte(client.keyHandler.isKeyDown(82, (byte) -3)?1:0, 2000930116);
            client.serverConnection.send(packet, -1505665946);
         }

         if(opcode == 65) {
            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_65, client.serverConnection.cipher, 268102427);
            packet.buffer.writeShortAdd(identifier, (byte) -6);
            packet.buffer.writeByteNeg(client.keyHandler.isKeyDown(82, (byte) -34)?1:0, (byte) 0);
            client.serverConnection.send(packet, -1677944676);
         }

         if(64 == opcode) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_64, client.serverConnection.cipher, -370057824);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, -2001211200);
            BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -95)?1:0, 82814999);
            client.serverConnection.send(packet, -1344185575);
         }

         if(21 == opcode) {
            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_21, client.serverConnection.cipher, -1699556788);
            packet.buffer.writeByteSub(client.keyHandler.isKeyDown(82, (byte) -64)?1:0, (byte) -1);
            packet.buffer.writeShort(param1 + baseY, -1675868644);
            packet.buffer.writeShort(identifier, -1655592164);
            BufferWriter.writeShortLEAdd(packet.buffer, baseX + param0, -1164170239);
            client.serverConnection.send(packet, -1559191058);
         }

         if(63 == opcode) {
            if(guard >= 1313911797) {
               return;
            }

            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_63, client.serverConnection.cipher, -1740712320);
            packet.buffer.writeByte(client.keyHandler.isKeyDown(82, (byte) -59)?1:0, 1762516570);
            packet.buffer.writeShortLE(identifier, (byte) 60);
            client.serverConnection.send(packet, -1754820068);
         }

         if(50 == opcode && sceneObjects.lookup(identifier) != null) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_50, client.serverConnection.cipher, -434433795);
            PacketBuffer buffer = packet.buffer;
            int ctrlState;
            if (client.keyHandler.isKeyDown(82, (byte) -121)) {
               if(guard >= 1313911797) {
                  return;
               }

               ctrlState = 1;
            } else {
               ctrlState = 0;
            }

            buffer.writeByteSub(ctrlState, (byte) -1);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, -1981766913);
            client.serverConnection.send(packet, -2020511097);
         }

         // Opcode 58 runs the component's op-listener script first, when it has one. It then sends
         // the packet (child index, spell selection, component id, item id) whether or not a
         // script ran; a missing component skips both.
         if(opcode == 58) {
            InterfaceComponent component = InterfaceLookup.getChild(InterfaceManager.components, param1, param0, (byte) 64);
            if(null != component) {
               if(component.opListener != null) {
                  // The event carries the source component, the op index, the target text and the
                  // listener's argument list for ScriptRunner.
                  ComponentEvent event = new ComponentEvent();
                  event.source = component;
                  event.opIndex = identifier * 1425344845;
                  event.opBase = target;
                  event.args = component.opListener;
                  ScriptRunner.run(event, 880371731);
               }

               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_58, client.serverConnection.cipher, -2025250793);
               packet.buffer.writeShortLE(param0, (byte) 67);
               BufferWriter.writeShortLEAdd(packet.buffer, 1640977507 * client.selectedSpellChildIndex, 182588844);
               BufferWriter.writeIntME(packet.buffer, SpellSelection.componentId * 379518741, (byte) -51);
               packet.buffer.writeInt(param1, (byte) -14);
               packet.buffer.writeShort(client.selectedSpellItemId * 1692131643, -1934489776);
               packet.buffer.writeShortAdd(itemId, (byte) -3);
               client.serverConnection.send(packet, -1677473269);
            }
         }

         if(opcode == 48 && sceneObjects.lookup(identifier) != null) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_48, client.serverConnection.cipher, -436407328);
            packet.buffer.writeByte(client.keyHandler.isKeyDown(82, (byte) -100)?1:0, 1740851784);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, -252011763);
            client.serverConnection.send(packet, -1670278477);
         }

         if(opcode == 1002) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_1002, client.serverConnection.cipher, -1751283859);
            packet.buffer.writeShortLE(identifier, (byte) 86);
            client.serverConnection.send(packet, -1287897386);
         }

         if(44 == opcode) {
            if(guard >= 1313911797) {
               return;
            }

            if(null != sceneObjects.lookup(identifier)) {
               client.mouseCrossX = -1163742725 * mouseX;
               client.mouseCrossY = 1467057881 * mouseY;
               client.mouseCrossColor = 1924357074;
               client.mouseCrossState = 0;
               client.destinationX = 631129405 * param0;
               client.destinationY = 1447551785 * param1;
               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_44, client.serverConnection.cipher, -1703059128);
               packet.buffer.writeByte(client.keyHandler.isKeyDown(82, (byte) -98)?1:0, 1958932562);
               BufferWriter.writeShortLEAdd(packet.buffer, identifier, -1225062441);
               client.serverConnection.send(packet, -2138127520);
            }
         }

         if(opcode == 9 && secondaryObjects.lookup(identifier) != null) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_9, client.serverConnection.cipher, -247738313);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, -370894765);
            packet.buffer.writeByteSub(client.keyHandler.isKeyDown(82, (byte) 1)?1:0, (byte) -1);
            client.serverConnection.send(packet, -2011383764);
         }

         if(opcode == 15) {
            if(guard >= 1313911797) {
               return;
            }

            if(sceneObjects.lookup(identifier) != null) {
               client.mouseCrossX = mouseX * -1163742725;
               client.mouseCrossY = mouseY * 1467057881;
               client.mouseCrossColor = 1924357074;
               client.mouseCrossState = 0;
               client.destinationX = param0 * 631129405;
               client.destinationY = 1447551785 * param1;
               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_15, client.serverConnection.cipher, -281629059);
               BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -100)?1:0, 59267682);
               packet.buffer.writeShortLE(client.selectedSpellItemId * 1692131643, (byte) 24);
               packet.buffer.writeShort(identifier, -1719716308);
               BufferWriter.writeIntME(packet.buffer, SpellSelection.componentId * 379518741, (byte) 67);
               BufferWriter.writeShortLEAdd(packet.buffer, client.selectedSpellChildIndex * 1640977507, -587209278);
               client.serverConnection.send(packet, -1824886703);
            }
         }

         // Opcode 23 changes only local tile-selection state: with selectionToggle set it resets
         // the selector, otherwise it activates it.
         if(opcode == 23) {
            if(client.selectionToggle) {
               worldView.tileSelector.reset();
            } else {
               worldView.tileSelector.setActive(true);
            }
         }

         if(opcode == 12 && secondaryObjects.lookup(identifier) != null) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = 631129405 * param0;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_12, client.serverConnection.cipher, -981216601);
            packet.buffer.writeByteNeg(client.keyHandler.isKeyDown(82, (byte) -110)?1:0, (byte) 0);
            packet.buffer.writeShort(identifier, -1634097859);
            client.serverConnection.send(packet, -1613412905);
         }

         if(1004 == opcode) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_1004, client.serverConnection.cipher, -69699056);
            packet.buffer.writeShort(baseX + param0, -1919104995);
            packet.buffer.writeShortLE(baseY + param1, (byte) 21);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, -1520092958);
            client.serverConnection.send(packet, -1841264047);
         }

         // Opcode 1003 resolves the object's definition through its transforms. If the transform
         // yields null no packet goes out, although the cross-hair was already updated.
         if(1003 == opcode) {
            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            WorldEntity secondaryObject = (WorldEntity) secondaryObjects.lookup(identifier);
            if(null != secondaryObject) {
               if(guard >= 1313911797) {
                  return;
               }

               EntityDefinition definition = secondaryObject.definition;
               if(definition.transforms != null) {
                  definition = EntityDefinition.transform(definition, (byte) -79);
               }

               if(null != definition) {
                  OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_1003, client.serverConnection.cipher, 760030780);
                  packet.buffer.writeShort(-1897471001 * definition.id, -2008789246);
                  client.serverConnection.send(packet, -1994096132);
               }
            }
         }

         // Opcodes 1008 through 1012 fall through to the map handler, and any other opcode breaks
         // out of this block. param0 and param1 are passed wrapped in SceneRegion objects rather
         // than as world coordinates.
         mapOp: {
            if(opcode != 1008) {
               if(guard >= 1313911797) {
                  return;
               }

               if(1009 != opcode) {
                  if(guard >= 1313911797) {
                     return;
                  }

                  if(opcode != 1010 && 1011 != opcode && 1012 != opcode) {
                     break mapOp;
                  }
               }
            }

            Handlers.mapHandler.onMenuOp(opcode, identifier, new SceneRegion(param0), new SceneRegion(param1), 1987338579);
         }

         // Opcode 14 needs identifier in sceneObjects and writes the item selection before
         // identifier; the key 82 flag goes last with the negated-byte write.
         if(14 == opcode) {
            if(guard >= 1313911797) {
               return;
            }

            if(sceneObjects.lookup(identifier) != null) {
               client.mouseCrossX = mouseX * -1163742725;
               client.mouseCrossY = mouseY * 1467057881;
               client.mouseCrossColor = 1924357074;
               client.mouseCrossState = 0;
               client.destinationX = param0 * 631129405;
               client.destinationY = param1 * 1447551785;
               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_14, client.serverConnection.cipher, 1451809570);
               BufferWriter.writeIntME(packet.buffer, -1977504741 * ItemSelectionComponent.componentId, (byte) -106);
               BufferWriter.writeShortLEAdd(packet.buffer, ItemSelectionSlot.slot * 1984505983, -267773578);
               BufferWriter.writeShortLEAdd(packet.buffer, identifier, 687715041);
               BufferWriter.writeShortLEAdd(packet.buffer, ItemSelectionId.itemId * 1361905301, -1844431670);
               PacketBuffer buffer = packet.buffer;
               int ctrlState;
               if (client.keyHandler.isKeyDown(82, (byte) -125)) {
                  if(guard >= 1313911797) {
                     return;
                  }

                  ctrlState = 1;
               } else {
                  ctrlState = 0;
               }

               buffer.writeByteNeg(ctrlState, (byte) 0);
               client.serverConnection.send(packet, -1601735644);
            }
         }

         if(opcode == 6) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = 631129405 * param0;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_6, client.serverConnection.cipher, -1130583664);
            packet.buffer.writeShortAdd(identifier, (byte) -109);
            BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -66)?1:0, 130136429);
            packet.buffer.writeShortLE(param0 + baseX, (byte) -70);
            packet.buffer.writeShortLE(baseY + param1, (byte) 107);
            client.serverConnection.send(packet, -1377063091);
         }

         if(opcode == 49 && null != sceneObjects.lookup(identifier)) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = 1447551785 * param1;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_49, client.serverConnection.cipher, -291031619);
            packet.buffer.writeShort(identifier, -1767188699);
            PacketBuffer buffer = packet.buffer;
            int ctrlState;
            if (client.keyHandler.isKeyDown(82, (byte) -81)) {
               if(guard >= 1313911797) {
                  return;
               }

               ctrlState = 1;
            } else {
               ctrlState = 0;
            }

            buffer.writeByteSub(ctrlState, (byte) -1);
            client.serverConnection.send(packet, -1661302612);
         }

         if(2 == opcode) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = 631129405 * param0;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_2, client.serverConnection.cipher, -1227311315);
            packet.buffer.writeShort(identifier, -2100607860);
            packet.buffer.writeShortAdd(param0 + baseX, (byte) -53);
            BufferWriter.writeShortLEAdd(packet.buffer, client.selectedSpellChildIndex * 1640977507, -256453863);
            packet.buffer.writeShort(param1 + baseY, -1845363757);
            packet.buffer.writeByteNeg(client.keyHandler.isKeyDown(82, (byte) -37)?1:0, (byte) 0);
            packet.buffer.writeInt(SpellSelection.componentId * 379518741, (byte) -3);
            packet.buffer.writeShortAdd(1692131643 * client.selectedSpellItemId, (byte) -127);
            client.serverConnection.send(packet, -1380284161);
         }

         // Opcodes 61 and 62 look the identifier up in the view's trackedEntities table rather
         // than in either object table.
         if(62 == opcode && worldView.trackedEntities.lookup(identifier) != null) {
            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = 631129405 * param0;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_62, client.serverConnection.cipher, -1908014052);
            packet.buffer.writeShort(1692131643 * client.selectedSpellItemId, -1894275703);
            PacketBuffer buffer = packet.buffer;
            int ctrlState;
            if (client.keyHandler.isKeyDown(82, (byte) -53)) {
               if(guard >= 1313911797) {
                  return;
               }

               ctrlState = 1;
            } else {
               ctrlState = 0;
            }

            buffer.writeByteNeg(ctrlState, (byte) 0);
            packet.buffer.writeShortLE(client.selectedSpellChildIndex * 1640977507, (byte) 63);
            packet.buffer.writeShortLE(identifier, (byte) 6);
            packet.buffer.writeInt(379518741 * SpellSelection.componentId, (byte) -14);
            client.serverConnection.send(packet, -1665093731);
         }

         if(22 == opcode) {
            client.mouseCrossX = -1163742725 * mouseX;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_22, client.serverConnection.cipher, -1449535654);
            packet.buffer.writeShort(baseX + param0, -2029775754);
            packet.buffer.writeByte(client.keyHandler.isKeyDown(82, (byte) -61)?1:0, 1651329676);
            packet.buffer.writeShort(identifier, -1637445624);
            packet.buffer.writeShort(param1 + baseY, -1639220128);
            client.serverConnection.send(packet, -1976516581);
         }

         if(opcode == 8 && secondaryObjects.lookup(identifier) != null) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = mouseY * 1467057881;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_8, client.serverConnection.cipher, 1857414403);
            packet.buffer.writeIntLE(379518741 * SpellSelection.componentId, 1008918747);
            packet.buffer.writeShortLE(client.selectedSpellChildIndex * 1640977507, (byte) 33);
            BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -64)?1:0, 2055205634);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, 197835962);
            BufferWriter.writeShortLEAdd(packet.buffer, client.selectedSpellItemId * 1692131643, -1100104851);
            client.serverConnection.send(packet, -1544183952);
         }

         if(opcode == 61 && null != worldView.trackedEntities.lookup(identifier)) {
            client.mouseCrossX = mouseX * -1163742725;
            client.mouseCrossY = 1467057881 * mouseY;
            client.mouseCrossColor = 1924357074;
            client.mouseCrossState = 0;
            client.destinationX = param0 * 631129405;
            client.destinationY = param1 * 1447551785;
            OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_61, client.serverConnection.cipher, 1715650281);
            BufferWriter.writeShortLEAdd(packet.buffer, identifier, 396836786);
            packet.buffer.writeByteNeg(client.keyHandler.isKeyDown(82, (byte) -42)?1:0, (byte) 0);
            BufferWriter.writeShortLEAdd(packet.buffer, ItemSelectionSlot.slot * 1984505983, -1875721651);
            BufferWriter.writeShortLEAdd(packet.buffer, 1361905301 * ItemSelectionId.itemId, 470961267);
            BufferWriter.writeIntME(packet.buffer, -1977504741 * ItemSelectionComponent.componentId, (byte) 3);
            client.serverConnection.send(packet, -1252088048);
         }

         // Opcode 25 starts spell or item targeting from the component at param1/param0. It resets
         // the current selection, begins TargetSelection with a mask built from the component
         // flags, and sets the action text, falling back to TextDefaults.spellAction when the
         // component gives none. A missing component does nothing.
         if(opcode == 25) {
            if(guard < 1313911797) {
               InterfaceComponent component = InterfaceLookup.getChild(InterfaceManager.components, param1, param0, (byte) 53);
               if(component != null && guard < 1313911797) {
                  SelectionHandler.reset((byte) 7);
                  TargetSelection.begin(param1, param0, SpellTargets.toTargetMask(ComponentFlags.of(component, 1186943551), (byte) 60), itemId, 1561482848);
                  client.itemSelectionState = 0;
                  client.selectedSpellAction = ComponentText.spellAction(component, (byte) 0);
                  if(null == client.selectedSpellAction) {
                     client.selectedSpellAction = TextDefaults.spellAction;
                  }

                  // For a plain target the name is targetName followed by the 0xFFFFFF colour tag.
                  // Otherwise displayName is wrapped between a 0x00FF00 tag and a 0xFFFFFF tag.
                  if(component.plainTarget) {
                     client.selectedSpellName = component.targetName + ColorTags.tag(16777215, (short) 4372);
                  } else {
                     client.selectedSpellName = ColorTags.tag(65280, (short) -5386) + component.displayName + ColorTags.tag(16777215, (short) -3363);
                  }
               }
            }
         } else {
            // Every opcode other than 25 reaches this block, so besides cases 3, 67, 16 and 10 it
            // always runs the selection cleanup at its end.
            if(opcode == 3) {
               client.mouseCrossX = mouseX * -1163742725;
               client.mouseCrossY = mouseY * 1467057881;
               client.mouseCrossColor = 1924357074;
               client.mouseCrossState = 0;
               client.destinationX = 631129405 * param0;
               client.destinationY = param1 * 1447551785;
               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_3, client.serverConnection.cipher, 1439776522);
               packet.buffer.writeShortAdd(param0 + baseX, (byte) -8);
               packet.buffer.writeShortAdd(identifier, (byte) -78);
               packet.buffer.writeByteSub(client.keyHandler.isKeyDown(82, (byte) -69)?1:0, (byte) -1);
               BufferWriter.writeShortLEAdd(packet.buffer, baseY + param1, -1011854432);
               client.serverConnection.send(packet, -1794537689);
            }

            if(opcode == 67) {
               client.mouseCrossX = -1163742725 * mouseX;
               client.mouseCrossY = 1467057881 * mouseY;
               client.mouseCrossColor = 1924357074;
               client.mouseCrossState = 0;
               client.destinationX = 631129405 * param0;
               client.destinationY = param1 * 1447551785;
               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_67, client.serverConnection.cipher, 2020043530);
               BufferWriter.writeShortLEAdd(packet.buffer, identifier, -387237162);
               BufferWriter.writeByteAdd(packet.buffer, client.keyHandler.isKeyDown(82, (byte) -57)?1:0, -126120548);
               client.serverConnection.send(packet, -2025512370);
            }

            // Opcode 16 sends the item selection and the clicked world tile together; world Y is
            // the last field.
            if(16 == opcode) {
               client.mouseCrossX = mouseX * -1163742725;
               client.mouseCrossY = mouseY * 1467057881;
               client.mouseCrossColor = 1924357074;
               client.mouseCrossState = 0;
               client.destinationX = param0 * 631129405;
               client.destinationY = param1 * 1447551785;
               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_16, client.serverConnection.cipher, -614676244);
               packet.buffer.writeByte(client.keyHandler.isKeyDown(82, (byte) -128)?1:0, 1705022698);
               packet.buffer.writeIntLE(-1977504741 * ItemSelectionComponent.componentId, 1008918747);
               packet.buffer.writeShortAdd(1361905301 * ItemSelectionId.itemId, (byte) -72);
               packet.buffer.writeShortLE(ItemSelectionSlot.slot * 1984505983, (byte) -42);
               BufferWriter.writeShortLEAdd(packet.buffer, baseX + param0, 618440304);
               packet.buffer.writeShortAdd(identifier, (byte) -105);
               packet.buffer.writeShortLE(param1 + baseY, (byte) 104);
               client.serverConnection.send(packet, -1389983514);
            }

            if(opcode == 10 && null != secondaryObjects.lookup(identifier)) {
               client.mouseCrossX = -1163742725 * mouseX;
               client.mouseCrossY = 1467057881 * mouseY;
               client.mouseCrossColor = 1924357074;
               client.mouseCrossState = 0;
               client.destinationX = param0 * 631129405;
               client.destinationY = param1 * 1447551785;
               OutgoingPacket packet = PacketFactory.create(ClientPacket.ACTION_10, client.serverConnection.cipher, -1112004072);
               PacketBuffer buffer = packet.buffer;
               int ctrlState;
               if (client.keyHandler.isKeyDown(82, (byte) -9)) {
                  if(guard >= 1313911797) {
                     return;
                  }

                  ctrlState = 1;
               } else {
                  ctrlState = 0;
               }

               buffer.writeByte(ctrlState, 1636426704);
               packet.buffer.writeShortAdd(identifier, (byte) -124);
               client.serverConnection.send(packet, -1885089621);
            }

            // After any opcode except 25, an active item selection is cleared and its component
            // invalidated so it redraws unselected. Clicks with no world view, or ones that were
            // consumed, skip this and keep the selection.
            if(0 != client.itemSelectionState * 202116745) {
               client.itemSelectionState = 0;
               ComponentInvalidator.invalidate(InterfaceManager.components.getComponent(-1977504741 * ItemSelectionComponent.componentId, -1884609767), -1853355222);
            }

            // Runs after the item-selection clear, so a pending reset is applied on every non-25
            // click for which client.pendingSelectionReset is set.
            if(client.pendingSelectionReset) {
               SelectionHandler.reset((byte) 7);
            }
         }
      }
   }

   public static void setFlag(FlagHolder holder, boolean flag) {
      if(holder == null) {
         holder.ensureReady();
      }

      holder.flag = flag;
   }

   static RecordResolver sharedState;
   static final int TWENTY_FOUR = 24;
   public static final int THIRTEEN = 13;
   static final int SEVENTY = 70;
   static final int FIFTY_EIGHT = 58;
   static final int ONE_THOUSAND_SIX = 1006;
}
