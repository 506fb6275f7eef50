/*
 * Checks the Roslon domain block and how its block entity is drawn. Placing the block must create
 * a RoslonDomainBlockEntity. The client then draws it with one texture and six four-vertex faces,
 * and every face's U range must stay narrow enough that no face wraps across the texture seam. A
 * block entity built by hand, never placed in a level, must draw nothing.
 */
package com.dorrenia.spirit.manipulation.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrenia.spirit.manipulation.block.entity.RoslonDomainBlockEntity;
import com.dorrenia.spirit.manipulation.init.CursedSpiritManipulationModBlocks;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

import standin.Host;

class RoslonDomainBlockTest {
	@Test
	void placingTheBlockMakesItsBlockEntityWhichTheClientDraws() {
		Host host = Host.start();
		// The block goes three blocks along negative x from the player.
		BlockPos pos = host.player().m_20183_().m_7918_(-3, 0, 0);
		host.level().m_46597_(pos, CursedSpiritManipulationModBlocks.ROSLON_DOMAIN.get().m_49966_());
		RoslonDomainBlockEntity be = assertInstanceOf(RoslonDomainBlockEntity.class, host.level().m_7702_(pos));
		MultiBufferSource.BufferSource drawn = Minecraft.m_91087_().renderBlockEntity(be);
		assertEquals(List.of(new ResourceLocation("cursed_spirit_manipulation", "textures/roslondomain.png")), drawn.textures());
		List<BufferBuilder.Vertex> v = drawn.allVertices();
		// 24 vertices means six quads of four, and the loop below takes them in groups of four.
		assertEquals(24, v.size());
		for (int q = 0; q < 24; q += 4) {
			// 9 and -9 are start values, one above and one below any U the test expects, so the
			// first vertex sets both.
			float min = 9, max = -9;
			for (BufferBuilder.Vertex x : v.subList(q, q + 4)) {
				min = Math.min(min, x.u());
				max = Math.max(max, x.u());
				// V must stay within 0 to 1, and both light values must equal 240 on every vertex.
				assertTrue(x.v() >= 0 && x.v() <= 1 && x.lightU() == 240 && x.lightV() == 240);
			}
			// A face whose four U values span more than 0.5 counts as crossing the seam. For
			// example, U values of 0.1 and 0.9 on one face give a span of 0.8 and fail.
			assertTrue(max - min <= 0.5f, "a face's U spans the seam: " + min + ".." + max);
		}
	}

	@Test
	void aBlockEntityWithNoLevelDrawsNothing() {
		Host.start();
		// The block entity is built directly and never placed, so it has no level and draws no
		// vertices.
		RoslonDomainBlockEntity be = new RoslonDomainBlockEntity(BlockPos.f_121853_, CursedSpiritManipulationModBlocks.ROSLON_DOMAIN.get().m_49966_());
		assertEquals(0, Minecraft.m_91087_().renderBlockEntity(be).vertexCount());
	}
}
