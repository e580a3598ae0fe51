/*
 * Lets the user enter a pregnancy week and shows the baby's size comparison, weight, length,
 * development notes, changes for the mother and a care tip for that week. Tapping the track button
 * validates the week field, then showGrowthData fetches a DetailedGrowthInfo from the fixed lookup
 * in getDetailedGrowthData, fills the result views and reveals the result block. Every helper
 * reaches views through the binding, which exists only between onCreateView and onDestroyView, so
 * the helpers must run only in that window. The toolbar's navigation icon goes back up the
 * navigation stack.
 */
package com.evvirio.hospital.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evvirio.hospital.databinding.FragmentBabyGrowthBinding

class BabyGrowthFragment : Fragment() {
    /**
     * Nullable backing field so the view hierarchy can be released in onDestroyView while the
     * fragment itself lives on.
     */
    private var _binding: FragmentBabyGrowthBinding? = null
    /**
     * Non-null accessor for use while the view exists; it throws if read before onCreateView or
     * after onDestroyView has cleared the field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and the container attaches
        // it itself.
        _binding = FragmentBabyGrowthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both setups run here rather than in onCreateView-independent code because they touch the
        // binding, which is only ready now.
        setupToolbar()
        setupListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Pops back to the previous destination in the navigation graph.
            findNavController().navigateUp()
        }
    }

    private fun setupListeners() {
        binding.btnTrack.setOnClickListener {
            // The raw text is checked in two stages so an empty field and a bad value get
            // different error messages.
            val weekStr = binding.etWeek.text.toString()
            if (weekStr.isEmpty()) {
                binding.tilWeek.error = "Enter week"
                return@setOnClickListener
            }

            // Non-numeric input, including text with spaces or signs that toIntOrNull rejects,
            // becomes null and falls into the range error below, e.g. "abc" and "0" both show
            // "Range 1-40".
            val week = weekStr.toIntOrNull()
            if (week == null || week < 1 || week > 40) {
                binding.tilWeek.error = "Range 1-40"
                return@setOnClickListener
            }

            // Clears a message left by an earlier invalid attempt; errors are only cleared when a
            // valid week is entered.
            binding.tilWeek.error = null
            showGrowthData(week)
        }
    }

    /**
     * Called only with a week already checked to be in 1..40; it overwrites every result view, so
     * repeated taps replace the previous week's data.
     */
    private fun showGrowthData(week: Int) {
        val data = getDetailedGrowthData(week)
        
        // The result block becomes visible on the first valid lookup and stays visible afterwards.
        binding.layoutResult.visibility = View.VISIBLE
        binding.tvResultWeek.text = "Week $week"
        binding.tvFruitIcon.text = data.icon
        binding.tvResultMetaphor.text = "Your baby is as big as a ${data.metaphor}"
        binding.tvResultWeight.text = data.weight
        binding.tvResultLength.text = data.length
        binding.tvResultDescription.text = data.description
        binding.tvMomChanges.text = data.momChanges
        binding.tvCareTip.text = data.careTip

        // Move focus to the result once it has been laid out
        binding.layoutResult.post {
            binding.layoutResult.requestFocus()
        }
    }

    /**
     * The branches are checked top to bottom; ranges built with until exclude their upper bound,
     * so they alternate with single milestone weeks, e.g. 5 until 8 covers 5 to 7 and week 8 falls
     * to its own entry. Worked example: week 10 matches 9 until 12 and returns the grape entry,
     * while week 12 matches only the exact 12 branch and returns the lime entry.
     */
    private fun getDetailedGrowthData(week: Int): DetailedGrowthInfo {
        return when (week) {
            in 1 until 5 -> DetailedGrowthInfo("🌱", "Poppy Seed", "Less than 1g", "0.1 cm", "Your baby is a tiny ball of cells. The neural tube, which will become the brain and spine, is starting to form.", "You might not feel pregnant yet, but your hormones are starting to surge. You may miss your period soon.", "Start taking folic acid and prenatal vitamins immediately if you haven't already.")
            in 5 until 8 -> DetailedGrowthInfo("🫐", "Blueberry", "1g", "1 cm", "The heart starts beating! Major organs like the brain, lungs, and liver are beginning their complex journey.", "Early symptoms like morning sickness, fatigue, and breast tenderness are very common now.", "Eat small, frequent meals to help with nausea and stay well hydrated.")
            // Exact-week branches (8, 12, 16 and so on up to 40) give the milestone weeks their
            // own sizes instead of the surrounding range's values.
            8 -> DetailedGrowthInfo("🍓", "Strawberry", "1g", "1.6 cm", "Facial features like the tip of the nose and eyelids are becoming more distinct. Tiny limb buds are sprouting arms.", "Your uterus is growing, which might cause some mild cramping or increased urination.", "If morning sickness is severe, try ginger tea or consult our IVF specialists for safe relief.")
            in 9 until 12 -> DetailedGrowthInfo("🍇", "Grape", "2-7g", "2-4 cm", "Your baby is officially a fetus! Fingers and toes are no longer webbed, and they can even start making tiny movements.", "Hormonal changes might affect your mood and skin. You might notice a 'glow' or some acne.", "Make sure to book your first trimester screening and ultrasound with us.")
            12 -> DetailedGrowthInfo("🍋", "Lime", "14g", "5.4 cm", "The most critical part of development is complete. Kidneys start producing urine and the baby begins to practice swallowing.", "The risk of miscarriage drops significantly. Many moms feel more energetic and less nauseous now.", "Start thinking about comfortable maternity clothes as your waistline begins to expand.")
            in 13 until 16 -> DetailedGrowthInfo("🍎", "Apple", "23-70g", "7-10 cm", "The skeleton starts hardening. Fine hair called lanugo covers the baby's body for protection.", "Welcome to the second trimester! You might notice your appetite increasing as the 'glow' sets in.", "Gentle prenatal yoga or walking is great for circulation and mood.")
            16 -> DetailedGrowthInfo("🥑", "Avocado", "100g", "11.6 cm", "The baby can now make a fist and suck their thumb. Their eyes can move slightly under closed lids.", "You might start feel tiny 'flutters' or 'butterflies' in your stomach soon—this is the baby moving!", "Monitor your iron levels. Iron-rich foods like spinach and legumes are important now.")
            in 17 until 20 -> DetailedGrowthInfo("🍐", "Pear", "140-240g", "13-15 cm", "Ears are fully formed; the baby can hear your voice and heartbeat. Their nervous system is maturing rapidly.", "Your center of gravity is shifting. You might experience some backaches or round ligament pain.", "Sleep on your side (left is best) to improve blood flow to the placenta.")
            20 -> DetailedGrowthInfo("🍌", "Banana", "300g", "25.6 cm", "Halfway mark! The baby is covered in vernix, a waxy coating that protects their skin from amniotic fluid.", "The baby’s movements are much more distinct. Your belly button might even start to poke out!", "Schedule your detailed Anatomy Scan at Lumen Fertility Clinic to see your baby's progress.")
            in 21 until 24 -> DetailedGrowthInfo("🥕", "Carrot", "360-500g", "27-29 cm", "Taste buds are developing! The baby can taste flavors from the food you eat in the amniotic fluid.", "You might experience swelling in your ankles or some leg cramps, especially at night.", "Keep your feet elevated when resting and reduce salt intake to manage swelling.")
            24 -> DetailedGrowthInfo("🌽", "Ear of Corn", "600g", "30 cm", "Lungs are developing surfactant, essential for breathing. The baby is now considered potentially viable if born early.", "The skin on your belly might feel itchy as it stretches. Braxton Hicks (practice) contractions may start.", "Use a moisturizing cream or oil on your belly to help with stretch marks and itching.")
            in 25 until 28 -> DetailedGrowthInfo("🥦", "Head of Broccoli", "660-875g", "34-36 cm", "The baby can now open and close their eyes and has developed a regular sleep-wake cycle.", "Your growing belly might make it harder to find a comfortable sleeping position.", "Use pregnancy pillows for support and aim for consistent sleep hygiene.")
            28 -> DetailedGrowthInfo("🍆", "Eggplant", "1.1 kg", "37.6 cm", "Beginning of the third trimester! The brain is developing billions of neurons and the baby can blink.", "You may feel more tired again. Your baby's kicks can sometimes be strong enough to see from outside!", "Check your blood glucose levels. This is typically when gestational diabetes screening happens.")
            in 29 until 32 -> DetailedGrowthInfo("🍍", "Pineapple", "1.2-1.6 kg", "38-41 cm", "Your baby is gaining weight quickly and moving frequently. They are starting to store fat under their skin.", "Heartburn and indigestion can become common as the uterus pushes against the stomach.", "Eat smaller meals more often and avoid lying down immediately after eating.")
            32 -> DetailedGrowthInfo("🥥", "Coconut", "1.8 kg", "42.4 cm", "The baby is practicing breathing and their internal organs are almost fully mature.", "You might experience 'nesting'—a strong urge to clean and organize the home for the baby.", "Finalize your birth plan and hospital bag list. Our team is here to guide you.")
            in 33 until 36 -> DetailedGrowthInfo("🍈", "Honeydew Melon", "2.1-2.5 kg", "43-46 cm", "The baby's head might start dropping into the pelvis (engaging) in preparation for birth.", "Breathlessness might improve if the baby drops, but pressure on the bladder will increase.", "Do your pelvic floor (Kegel) exercises regularly to prepare for labor.")
            36 -> DetailedGrowthInfo("🍋", "Papaya", "2.7 kg", "47.4 cm", "The baby is gaining about 30 grams a day. Most babies are in the head-down position now.", "Weekly checkups with your doctor start now. You might feel very heavy and ready for birth.", "Confirm your transport plan to Lumen Medical Center for when labor starts.")
            in 37 until 40 -> DetailedGrowthInfo("🍉", "Watermelon", "2.9-3.4 kg", "48-50 cm", "Your baby is full term! Their brain and lungs continue to mature until the very last day.", "Watch for signs of labor: contractions, 'the show', or your water breaking.", "Stay calm and rest. You're very close to meeting your little miracle!")
            40 -> DetailedGrowthInfo("🎃", "Pumpkin", "3.6 kg", "51.2 cm", "Happy Delivery Week! Your baby is fully developed and waiting for the right moment to emerge.", "It's normal to feel impatient. The baby will come when they are ready!", "Trust your body and the Lumen fertility team. We are ready to welcome your baby.")
            else -> DetailedGrowthInfo("👶", "Newborn", "3.5 kg", "51 cm", "The journey is complete!", "Congratulations on your parenthood!", "Enjoy every moment.")
        }
    }

    /**
     * Holds one week's display content; every field is a ready-to-show string with units written
     * into the text, so the fragment copies values into views without formatting or conversion.
     */
    data class DetailedGrowthInfo(
        val icon: String,
        val metaphor: String,
        val weight: String,
        val length: String,
        val description: String,
        val momChanges: String,
        val careTip: String
    )

    /**
     * Runs when the view is torn down, but the fragment may be kept on the back stack and recreate
     * its view later.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * Dropping the reference lets the old views be collected; a fresh binding is inflated on
         * the next onCreateView.
         */
        _binding = null
    }
}
